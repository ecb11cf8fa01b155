package unnamed;

import android.net.wifi.WifiManager;

import com.telvovia.stbemu.services.remote.RemoteControlService;

public final class MulticastLockAcquirer implements gmp {

    private final WifiManager.MulticastLock lock;

    @Override
    public final void a(Object s) throws Exception {
        RemoteControlService.acquireLock(this.lock);
    }

    public MulticastLockAcquirer(WifiManager.MulticastLock lock) {
        this.lock = lock;
    }
}
