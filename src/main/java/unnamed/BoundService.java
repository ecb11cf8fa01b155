/*
 * Exposes a bound service's binder and the connection used to obtain it.
 */
package unnamed;

import android.content.ServiceConnection;

public interface BoundService {
   UpnpServiceBinder getService();

   ServiceConnection getConnection();
}
