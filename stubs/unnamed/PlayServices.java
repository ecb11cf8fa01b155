package unnamed;

import android.content.Context;

/**
 * Stands in for Play services' GoogleApiAvailability (not served): Play services are never
 * available here, so isGooglePlayServicesAvailable answers SERVICE_MISSING (1).
 */
public final class PlayServices {
    public static final int SERVICE_MISSING = 1;
    private static final PlayServices INSTANCE = new PlayServices();

    private PlayServices() {
    }

    public static PlayServices getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
