/*
 * A Function that puts the given MagPvrService into the foreground with a fixed notification id
 * and returns true. The argument must be a Notification, or the cast throws.
 */
package unnamed;

import android.app.Notification;

import com.telvovia.stbemu.pvr.MagPvrService;
import com.annimon.stream.function.Function;

public final class ForegroundStarter implements Function {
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
