package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the AppBrain ad SDK's banner delegate (SDK not served): what a banner view hands
 * its controller (BannerAdController, BannerController). The two controllers name two of the calls
 * differently: loadAd and checkVisibility are one call, onWindowVisible and onDetached another;
 * each controller gives one name and the other leads to it. The app shows no banner, so no view
 * (BannerHost) holds one.
 */
public interface BannerAdapter {
    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void onPause();

    void onResume();

    default void loadAd() {
        checkVisibility();
    }

    default void checkVisibility() {
        loadAd();
    }

    default void onWindowVisible() {
        onDetached();
    }

    default void onDetached() {
        onWindowVisible();
    }

    /** The banner view that holds a controller. */
    interface BannerHost {
        Context getContext();

        Context getHostContext();

        boolean isAttached();

        boolean isDesignMode();

        boolean isShown();

        boolean canShowBanner();

        int getWidth();

        int getHeight();

        int measuredWidth();

        int measuredHeight();

        void setMeasuredSize(int widthMeasureSpec, int heightMeasureSpec);

        void measureSuper(int widthMeasureSpec, int heightMeasureSpec);

        void postOnLayout(Runnable action);

        void setBannerView(View view, ViewGroup.LayoutParams params);
    }
}
