/*
 * Builds and runs the on-screen ad page. decorate wraps a content view in either a
 * background-resource frame or a rounded border frame, then rounds the view's own background if no
 * frame was made, and pads the result according to screen size. Subclasses supply the ad through
 * onCreateView and may override the no-op hooks. AdSession drives one such view through its host's
 * lifecycle: it creates it through ContextUtils.createAdView, reports CREATED, CREATION_FAILED and
 * DISMISSED to AdEventDispatcher under the host's "aid" argument, and keeps the start time across
 * saved instance state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AdBaseView {
    private static volatile Integer overrideColor;
    private static volatile BorderStyle borderStyle;
    private static volatile int backgroundResId;
    static ResultCallback2 createdCallback;

    /**
     * Precedence: a nonzero backgroundResId wins; otherwise the static borderStyle, or AdConfig's
     * if unset, is drawn unless it is null or NONE. The margins equal the stroke width, so the
     * child sits inside the stroke, and the corner radius is a quarter of it. For example, an 8 px
     * stroke gives 8 px margins and a 2.0 px radius.
     */
    public static View decorate(View v) {
        int minWidth = AdSdkSetup.dpToPx(288);
        v.setMinimumWidth(minWidth);
        FrameLayout layoutParent = null;
        if (backgroundResId != 0) {
            layoutParent = new FrameLayout(v.getContext());
            layoutParent.setBackgroundResource(backgroundResId);
            layoutParent.addView(v, -1, -1);
        } else {
            v.getContext();
            BorderStyle border = borderStyle != null ? borderStyle : AdConfig.get().borderStyle;
            if (border != null && border != BorderStyle.NONE) {
                v.getContext();
                int color = overrideColor != null ? overrideColor : AdConfig.get().borderColor;
                int size = AdSdkSetup.dpToPx(border.sizeDp);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                params.setMargins(size, size, size, size);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setStroke(size, color);
                drawable.setCornerRadius(size / 4.0f);
                layoutParent = new FrameLayout(v.getContext());
                DeviceInfo2.get().setBackground(layoutParent, drawable);
                layoutParent.addView(v, params);
            }
        }
        // With no frame, the view's own background is rounded instead. A LayerDrawable contributes
        // only its first layer. A ColorDrawable is swapped for a GradientDrawable of the same
        // color so that it can take a corner radius.
        if (layoutParent != null) {
            v = layoutParent;
        } else if (Build.VERSION.SDK_INT >= 11) {
            Drawable drawable = v.getBackground();
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                if (layerDrawable.getNumberOfLayers() > 0) {
                    drawable = layerDrawable.getDrawable(0);
                }
            }
            if (drawable instanceof ColorDrawable) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(((ColorDrawable) drawable).getColor());
                DeviceInfo2.get().setBackground(v, gradientDrawable);
                drawable = gradientDrawable;
            }
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setCornerRadius(AdSdkSetup.dpToPx(2));
            }
        }
        // Padding in dp is 32 on tablets, 16 when the smallest screen width is at least 360 dp
        // (API 13+), and 8 otherwise. A phone whose smallest width is 411 dp therefore gets 16 dp
        // on each side, set on the wrapper that ContextUtils.wrap returns.
        float padding2 = UiThreads.isTablet(v.getContext()) ? 32 : ((Build.VERSION.SDK_INT >= 13 && v.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 360) ? 16 : 8);
        int space = AdSdkSetup.dpToPx(padding2);
        View wrapped = ContextUtils.wrap(v);
        wrapped.setPadding(space, space, space, space);
        return wrapped;
    }

    /**
     * Interface for the host that contains the ad.
     */
    public interface Host {
        boolean isFinishing();

        void dismiss();

        boolean isShown();

        boolean isDestroyed();

        Activity getActivity();

        Bundle getArguments();
    }

    final Host host;
    final Context context;
    /**
     * Set once DISMISSED has been dispatched, so that onPause, onStop and onDestroy report the
     * dismissal only the first time.
     */
    boolean dismissed;

    protected AdBaseView(Host host) {
        this.host = host;
        context = ContextUtils.unwrap(host.getActivity());
    }

    static int getAdId(Host host) {
        // Returns -1 when the arguments have no "aid". dispatchEvent ignores -1, so such an ad
        // reports no events.
        return host.getArguments().getInt("aid", -1);
    }

    /**
     * The default returns null, so AdSession.getView can be null even after a successful creation.
     */
    protected View getContentView() {
        return null;
    }

    /**
     * Should return the AdView.
     */
    protected abstract View onCreateView(Bundle bundle, Bundle instance);

    protected void saveState(Bundle outState) {
    }

    protected boolean isReady() {
        return false;
    }

    protected boolean isLoaded() {
        return false;
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    /**
     * Dismisses only when the host is not currently shown.
     */
    protected void dismissIfNeeded() {
        if (!host.isShown()) {
            host.dismiss();
        }
    }

    protected final Activity getActivity2() {
        return host.getActivity();
    }

    protected final boolean isShowing() {
        return host.isShown();
    }

    protected final boolean isDestroyed() {
        return host.isDestroyed();
    }

    /**
     * The view stays null after any failed or skipped creation. Every lifecycle method checks it,
     * so a session without an ad does nothing except dismiss on resume.
     */
    public static final class AdSession {
        private AdBaseView view;
        private Host host;
        private long startTime;

        /**
         * The checks run in order: SDK disabled, then host finishing, then ad creation. An
         * exception thrown in onCreateView counts as a null page. Failures send CREATION_FAILED
         * and return a blank View, while a finishing host gets a blank View with no event.
         */
        public final View createView(Host activity, Bundle savedInstanceState) {
            this.host = activity;
            if (!AdManager.get().isEnabled()) {
                return onCreationFailed();
            }
            if (activity.isFinishing()) {
                // Make an empty view without trying to create the ad.
                return emptyView();
            }
            view = ContextUtils.createAdView(activity);
            if (view == null) {
                return onCreationFailed();
            }
            View page = null;
            try {
                page = view.onCreateView(host.getArguments(), savedInstanceState);
            } catch (Exception e) {
            }
            if (page == null) {
                return onCreationFailed();
            }
            // A fresh creation records the start time and fires CREATED once. A restore reads
            // "StartTime" back and fires nothing, so the readiness window keeps counting from the
            // first creation.
            if (savedInstanceState == null) {
                startTime = SystemClock.elapsedRealtime();
                if (AdBaseView.createdCallback != null) {
                    // Notify the optional callback that the view has been created.
                    AdBaseView.createdCallback.onResult(view);
                }
                AdEventDispatcher.dispatchEvent(AdBaseView.getAdId(host), AdEventDispatcher.Event.CREATED);
            } else {
                startTime = savedInstanceState.getLong("StartTime");
            }
            return page;
        }

        private View onCreationFailed() {
            AdEventDispatcher.dispatchEvent(AdBaseView.getAdId(this.host), AdEventDispatcher.Event.CREATION_FAILED);
            return emptyView();
        }

        private View emptyView() {
            this.view = null;
            return new View(this.host.getActivity());
        }

        public final View getView() {
            if (view == null) {
                return null;
            }
            return view.getContentView();
        }

        public final void saveInstanceState(Bundle outState) {
            outState.putLong("StartTime", startTime);
            if (view != null) {
                view.saveState(outState);
            }
        }

        /**
         * A loaded ad is ready at once. A merely ready one counts only within "bbt" ms (default
         * 3000) of startTime. With startTime 10000, a call at 12500 returns true, and one at 13000
         * returns false.
         */
        public final boolean isAdReady() {
            if (view == null) {
                return false;
            }
            if (view.isLoaded()) {
                return true;
            } else if (!view.isReady()) {
                return false;
            }
            long now = SystemClock.elapsedRealtime();
            int adId = AnalyticsHelper.AnalyticsHelperBuilder.getInstance().getInt("bbt", 3000);
            return now < startTime + adId;
        }

        public final void onResume() {
            if (view == null) {
                // No view was created, so dismiss immediately.
                host.dismiss();
                return;
            }
            view.onPause();
        }

        public final void onPause() {
            if (view != null) {
                // DISMISSED is sent only if the host is still shown and no dismissal was sent
                // before.
                if (!view.dismissed && view.isShowing()) {
                    view.dismissed = true;
                    int adId = AdBaseView.getAdId(view.host);
                    AdEventDispatcher.dispatchEvent(adId, AdEventDispatcher.Event.DISMISSED);
                }
                view.onStop();
            }
        }

        public final void onStop() {
            if (view != null) {
                if (!view.dismissed && view.isShowing()) {
                    view.dismissed = true;
                    int adId = AdBaseView.getAdId(view.host);
                    AdEventDispatcher.dispatchEvent(adId, AdEventDispatcher.Event.DISMISSED);
                }
            }
        }

        public final void onDestroy() {
            if (view != null) {
                if (!view.dismissed && view.isShowing()) {
                    view.dismissed = true;
                    int adId = AdBaseView.getAdId(view.host);
                    AdEventDispatcher.dispatchEvent(adId, AdEventDispatcher.Event.DISMISSED);
                }
                view.onDestroy();
            }
        }
    }
}
