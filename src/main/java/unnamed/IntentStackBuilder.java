/*
 * Builds a back stack of intents, expanding an activity into its declared parent chain, and turns
 * the stack into one PendingIntent that launches them all. Callers add intents or activities in
 * order. getPendingIntent copies the list, puts a fixed flag set on a copy of the first intent,
 * and hands the array to an Impl chosen once when the class loads.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.NavUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntentStackBuilder implements Iterable<Intent> {
    private static Impl impl;
    public final Context context;
    /**
     * Ordered root first; PendingIntent.getActivities shows the last intent on top.
     */
    public final ArrayList<Intent> intents = new ArrayList<>();

    private IntentStackBuilder(final Context context) {
        this.context = context;
    }

    public static IntentStackBuilder create(final Context context) {
        return new IntentStackBuilder(context);
    }

    public final IntentStackBuilder addIntent(final Intent intent) {
        this.intents.add(intent);
        return this;
    }

    /** addIntent, under the name its callers use. */
    public final IntentStackBuilder addNextIntent(final Intent intent) {
        return this.addIntent(intent);
    }

    /** addActivity, under the name its callers use. */
    public final IntentStackBuilder addParentStack(final Class<?> clazz) {
        return this.addActivity(clazz);
    }

    public final IntentStackBuilder addActivity(final Class<?> clazz) {
        return this.addActivityParents(new ComponentName(this.context, clazz));
    }

    /**
     * Inserts each parent at the same index, so ancestors end up root-first ahead of anything
     * added later. For C with parent B and grandparent A on an empty list, B goes in at 0, then A
     * at 0, leaving [A, B]; C itself is not added.
     */
    public final IntentStackBuilder addActivityParents(final ComponentName componentName) {
        final int size = this.intents.size();
        try {
            for (Intent intent = NavUtils.getParentActivityIntent(this.context, componentName);
                    intent != null;
                    intent = NavUtils.getParentActivityIntent(this.context, intent.getComponent())) {
                this.intents.add(size, intent);
            }
            return this;
        }
        catch (PackageManager.NameNotFoundException ex) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(ex);
        }
    }

    @Override
    @Deprecated
    public final Iterator<Intent> iterator() {
        return this.intents.iterator();
    }

    public final PendingIntent getPendingIntent() {
        // An empty stack has no first intent to flag, so it is rejected.
        if (this.intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        final Intent[] array = this.intents.toArray(new Intent[this.intents.size()]);
        // Replaces the array slot with a copy, so the intent stored in the list keeps its original
        // flags.
        array[0] = new Intent(array[0]).addFlags(268484608);
        return IntentStackBuilder.impl.createPendingIntent(this.context, array);
    }

    static {
        if (Build.VERSION.SDK_INT >= 16) {
            IntentStackBuilder.impl = new Api16Impl();
        }
        else {
            IntentStackBuilder.impl = new Impl();
        }
    }

    static class Impl
    {
        public PendingIntent createPendingIntent(final Context context, final Intent[] array) {
            array[0] = new Intent(array[0]).addFlags(268484608);
            return PendingIntent.getActivities(context, 0, array, 134217728);
        }
    }

    /**
     * Used from API 16, where getActivities takes an extra options bundle, passed here as null.
     */
    static final class Api16Impl extends Impl
    {
        @Override
        public final PendingIntent createPendingIntent(final Context context, final Intent[] array) {
            array[0] = new Intent(array[0]).addFlags(268484608);
            return PendingIntent.getActivities(context, 0, array, 134217728, null);
        }
    }

    public interface IntentSource
    {
        Intent getIntent();
    }
}
