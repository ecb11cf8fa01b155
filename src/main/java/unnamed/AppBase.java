/*
 * Application base whose only addition is initialize(), which passes the application to
 * SdkInitializer.init.
 */
package unnamed;

import android.app.Application;

/**
 * Application base: initialize() starts the bundled ad SDK (SdkInitializer). MainActivity calls
 * it on every onStart; the SDK's one-time setup runs once, its configs refresh on each call.
 */
public abstract class AppBase extends Application {

    public void initialize() {
        SdkInitializer.init(this);
    }
}
