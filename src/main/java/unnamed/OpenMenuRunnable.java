/*
 * Posted when the menu key comes up, it calls the activity's stopControls; instances are created
 * only through create.
 */
package unnamed;

import com.telvovia.stbemu.activities.MainActivity;

final class OpenMenuRunnable implements Runnable {
    private final MainActivity activity;

    private OpenMenuRunnable(MainActivity activity) {
        this.activity = activity;
    }

    static Runnable create(MainActivity activity) {
        return new OpenMenuRunnable(activity);
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.stopControls();
    }
}
