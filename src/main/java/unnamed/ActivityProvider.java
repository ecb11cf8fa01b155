/*
 * Supplies the Activity stored in an ActivityModule. Factory users reach it through get, and
 * ActivityComponentImpl.inject calls the static provideActivity directly.
 */
package unnamed;

import android.app.Activity;

public final class ActivityProvider implements Factory {
    private ActivityModule module;

    public ActivityProvider(ActivityModule module) {
        this.module = module;
    }

    /**
     * Preconditions2.checkNotNull receives the module's activity together with the message meant
     * for a null activity.
     */
    public static Activity provideActivity(ActivityModule activity2) {
        return Preconditions2.checkNotNull(activity2.activity, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        return provideActivity(module);
    }
}
