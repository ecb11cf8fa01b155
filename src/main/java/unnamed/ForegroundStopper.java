/*
 * A Supplier that takes the MagPvrService out of the foreground and returns false. Passing true to
 * stopForeground also removes its notification.
 */
package unnamed;

import com.telvovia.stbemu.pvr.MagPvrService;
import com.annimon.stream.function.Supplier;

public final class ForegroundStopper implements Supplier {
    private final MagPvrService service;

    public ForegroundStopper(MagPvrService service) {
        this.service = service;
    }

    @Override
    public final Object get() {
        service.stopForeground(true);
        return false;
    }
}
