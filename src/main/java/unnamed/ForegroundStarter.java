package unnamed;

import android.app.Notification;

import com.telvovia.stbemu.pvr.MagPvrService;

public final class ForegroundStarter implements Mapper {
    private final MagPvrService service;
    private final int notificationId;

    public ForegroundStarter(MagPvrService service, int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public final Object apply(Object notification) {
        service.startForeground(this.notificationId, (Notification) notification);
        return true;
    }
}
