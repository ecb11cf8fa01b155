package unnamed;

import android.content.Context;

/**
 * Stands in for the AppBrain ad SDK's switch that turns its ads on or off (SDK not served). This
 * app shows no ads: they are always off, and refresh() fetches nothing.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager get() {
        return INSTANCE;
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isDisabled() {
        return true;
    }

    public void refresh(Context context, boolean force) {
    }
}
