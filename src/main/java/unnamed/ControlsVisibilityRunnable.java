/*
 * Runs on the UI thread to apply one show or hide request to the overlay's screen, announcing the
 * new state first and recording it last.
 */
package unnamed;

import android.os.Build;

final class ControlsVisibilityRunnable implements Runnable {
    private final boolean show;
    private final ControlsOverlay owner;

    ControlsVisibilityRunnable(ControlsOverlay owner, boolean show) {
        this.owner = owner;
        this.show = show;
    }

    @Override
    public final void run() {
        final ControlsOverlay co = this.owner;
        final boolean visible = this.show;

        // Listeners get the requested state before the screen changes, even when a screen call
        // below fails.
        co.visibilitySignal.emit(visible);

        try {
            if (visible) {
                co.screen.showView();
                co.screen.showControls();
                co.screen.focusView();
                // Showing restarts the hide countdown, so the controls close again after
                // timeoutMs.
                co.scheduleHide(co.timeoutMs);
            } else {
                co.screen.hideView();
                if (Build.VERSION.SDK_INT >= 16 && (co.deviceConfig.shouldHideSystemUi()) && co.activity != null) {
                    // Hide the navigation bar and go fullscreen
                    co.activity.getWindow().getDecorView().setSystemUiVisibility(6);
                }
            }

            co.visible = visible;
        } catch (NullPointerException e) {
            Logger.error("Screen interface object not set!");
        }
    }
}
