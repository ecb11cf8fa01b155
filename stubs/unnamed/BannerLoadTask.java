package unnamed;

import android.content.Context;

/**
 * Stands in for the AppBrain ad SDK's step that makes a banner out of the ad server's answer (SDK
 * not served). Ads show nothing here: whatever the answer, the banner controller gets no banner.
 */
final class BannerLoadTask implements ResultCallback {
    private final ResultCallback callback;

    BannerLoadTask(ResultCallback callback, Context context, AdSession session) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object response) {
        callback.onResult(null);
    }
}
