/*
 * Holds the UpnpServiceBinder delivered through its ServiceConnection. On connect it stores the
 * binder and immediately runs a StartupCommand on that binder's command executor; on disconnect it
 * clears the binder.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BoundServiceHolder implements BoundService {
    UpnpServiceBinder service = null;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            BoundServiceHolder.this.service = (UpnpServiceBinder)binder;
            BoundServiceHolder.this.service.getCommandExecutor().execute(new StartupCommand());
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            BoundServiceHolder.this.service = null;
        }
    };

    /**
     * Returns null until the connection completes and again after a disconnect, so callers must
     * check for null.
     */
    @Override
    public final UpnpServiceBinder getService() {
        return this.service;
    }

    @Override
    public final ServiceConnection getConnection() {
        return this.connection;
    }
}
