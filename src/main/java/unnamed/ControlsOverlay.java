/*
 * Keeps one shared overlay that shows on-screen controls and hides them again on its own.
 * Visibility changes go through showPopupButtons, which posts a ControlsVisibilityRunnable to the
 * activity's UI thread. Showing schedules a hide after timeoutMs on a java.util.Timer, and that
 * timer's task calls showPopupButtons(false) from the timer thread. While activity is null, show
 * and hide requests are dropped.
 */
package unnamed;

import android.app.Activity;

import java.util.Timer;
import java.util.TimerTask;
import com.annimon.stream.function.Supplier;

public class ControlsOverlay {
    private static volatile ControlsOverlay instance;
    public Activity activity = null;
    public LifecycleListener screen;
    public PlayerSettings deviceConfig;
    public AppComponent3 settings;
    /**
     * Milliseconds before the controls hide; loadTimeout replaces the 3000 default.
     */
    int timeoutMs = 3000;
    EventRelay<Boolean> visibilitySignal = EventRelay.create();
    private Timer hideTimer = null;
    private Supplier<Boolean> enabledCheck;
    public boolean visible = false;

    private ControlsOverlay() {
        AppHolder.instance.inject(this);

        enabledCheck = () -> true;
    }

    /**
     * Double-checked locking on the volatile field creates the instance at most once, even when
     * several threads call this at the same time.
     */
    public static ControlsOverlay getInstance() {
        ControlsOverlay result = instance;

        if (result == null) {
            synchronized (ControlsOverlay.class) {
                result = instance;
                if (result == null) {
                    instance = result = new ControlsOverlay();
                }
            }
        }
        return result;
    }

    public final void showPopupButtons(boolean show) {
        new StringBuilder("showPopupButtons(").append(show).append(")");

        if (activity != null) {
            activity.runOnUiThread(new ControlsVisibilityRunnable(this, show));
        }
    }

    public final void loadTimeout() {
        try {
            timeoutMs = settings.getSettings().controls_display_timeout;
            // Values under one second are raised, so a setting of 500 becomes 1000, and any
            // exception while reading settings gives 5000.
            if (timeoutMs < 1000) {
                timeoutMs = 1000;
            }
        } catch (Exception e) {
            Logger.error(e);
            timeoutMs = 5000;
        }
    }

    public final void showForTimeout() {
        scheduleHide(timeoutMs);
    }

    /** showPopupButtons, under the name its callers use. */
    public final void showPopupButtons2(boolean show) {
        showPopupButtons(show);
    }

    /**
     * Restarts the auto-hide countdown with the configured timeout (read anew, so a changed
     * setting counts from the next countdown).
     */
    public final void reset() {
        loadTimeout();
        showForTimeout();
    }

    public final void scheduleHide(long delayMs) {
        // Cancelling the old timer first means only the latest request's countdown can hide the
        // controls. Each call starts a new Timer thread.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer.purge();
        }

        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                showPopupButtons(false);
            }
        }, delayMs);
    }

    public final void cancelHide() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer.purge();
            hideTimer = null;
        }
    }

    public final boolean canShowPopup() {
        return enabledCheck.get();
    }

}
