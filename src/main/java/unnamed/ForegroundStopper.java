package unnamed;

import com.telvovia.stbemu.pvr.MagPvrService;

public final class ForegroundStopper implements ValueSupplier {
    private final MagPvrService service;

    public ForegroundStopper(MagPvrService service) {
        this.service = service;
    }

    @Override
    public final Object call() {
        service.stopForeground(true);
        return false;
    }
}
