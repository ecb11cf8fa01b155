package unnamed;

import android.content.Context;

/**
 * SessionHelper runs the LAN remote-control listener (RemoteControlPresenter) for MainActivity and
 * the common settings.
 */
public interface SessionHelper {

    /**
     * Stop the listener and start it again.
     * @param ctx Context
     */
    void restart(Context ctx);

    /**
     * Start the listener when the settings enable it.
     * @param ctx Context
     */
    void startService(Context ctx);

    /**
     * Stop the listener.
     */
    void stop();

    /**
     * startService, under the name MainActivity calls on resume.
     * @param ctx Context
     */
    default void attach(Context ctx) {
        startService(ctx);
    }

    /**
     * stop, under the name MainActivity calls on pause.
     */
    default void pause() {
        stop();
    }
}
