/*
 * Runnable that calls reload on the MainActivity it was created with; DeviceUtils.postActivityTask
 * posts it so the reload runs on the main thread.
 */
package unnamed;

import com.telvovia.stbemu.activities.MainActivity;

final class MainActivityQuitTask implements Runnable {
    private MainActivityQuitTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    static Runnable create(MainActivity mainActivity) {
        return new MainActivityQuitTask(mainActivity);
    }
    @Override
    public final void run() {
        activity.reload();
    }
    private final MainActivity activity;
}
