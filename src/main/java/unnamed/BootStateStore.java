/*
 * Restarts the recommendations service after boot, but only when the player settings enable it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.telvovia.stbemu.services.UpdateRecommendationsService;

/**
 * What BootReceiver runs after the device has booted: the Android TV recommendations (the portal
 * cards on the home screen) are built again when the setting allows it.
 */
public final class BootStateStore {
    private final Context context;
    private final PlayerSettings settings;

    public BootStateStore(Context context, PlayerSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    public final void onBootCompleted() {
        // A null setting counts as off, so the service starts only on an explicit TRUE.
        if (!Boolean.TRUE.equals(settings.getRecommendationsServiceEnabled())) {
            return;
        }
        // A refused start is logged and swallowed, so the boot receiver itself never fails because
        // of it.
        try {
            context.startService(new Intent(context, UpdateRecommendationsService.class));
        } catch (IllegalStateException e) {
            // Android 8+ refuses background service starts from a receiver.
            Logger.error(e);
        }
    }
}
