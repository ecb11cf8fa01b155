package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

/**
 * Controls the content of a banner: resolves its size, loads the ad shown in it and tracks its impression.
 */
public final class BannerAdController implements BannerAdapter {

	/**
	 * Non-null only once a response has arrived; updateBannerView() asks it for a view sized to
	 * the measured size.
	 */
	final BannerAdapter.BannerHost host;
	final AdSession request;
	private AdSizeSelector banner;

	// The current view, if any. When null, there is no content loaded.
	private AdSizeSelector.AdViewHolder bannerInstance;

	// The current size.
	private int measuredWidth;
	/**
	 * Both start at 0, so the first non-zero host size always counts as a change in
	 * checkSizeChange().
	 */
	private int measuredHeight;

	// Set once the first load has been started.
	private boolean loadStarted;

	// Flag that indicates that we are waiting on an ad load to finish.
	private boolean loading;

	// Impression tracked.
	private boolean impressionTracked;

	// Picks up the size after layout and tracks the impression.
	private final Runnable layoutRunnable = new Runnable() {

		@Override
		public void run() {
			checkSizeChange();
			trackImpressionOnce();
		}
	};

	/**
	 * Callback for loading new banner views
	 */
	final ResultCallback loadCallback = new ResultCallback() {

		@Override
		public void onResult(Object response) {
			AdSizeSelector view = (AdSizeSelector) response;

			// Without a listener, fall back to a locally created banner.
			if (view == null && !request.hasListener()) {
				Context context = host.getContext();
				view = BannerViewFactory.create(context, request);
			}
			setBanner(view);
		}
	};

	public BannerAdController(BannerAdapter.BannerHost host, AdSession request) {
		this.host = host;
		this.request = request;
		if (host.isAttached()) {
			UiThreads.init(host.getContext());
		}
	}

	/**
	 * Measures the banner. Without a listener, the size is resolved from the configured banner sizes.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With a listener, the incoming specs go to the host unchanged.
		if (!request.hasListener()) {
			int resolvedWidth = 0;
			int resolvedHeight = 0;
			Context context = host.getContext();
			switch (resolveAdSize(context, request.horizontalMode)) {
			case STANDARD:
				resolvedWidth = UiThreads.dpToPx(320.0F);
				break;
			case LARGE:
				resolvedWidth = UiThreads.dpToPx(480.0F);
				break;
			case MATCH_PARENT:
				// Ten times the large width, so the parent's AT_MOST limit decides: at AT_MOST
				// 1080 this becomes 1080, while UNSPECIFIED keeps the full value.
				resolvedWidth = UiThreads.dpToPx(480.0F) * 10;
				break;
			default:
				Preconditions.checkArgument(false, "Non resolved banner size: "+request.horizontalMode);
				resolvedWidth = UiThreads.dpToPx(320.0F);
				break;
			}
			resolvedWidth = resolveMeasureSpec(widthMeasureSpec, resolvedWidth);
			context = host.getContext();
			switch (resolveAdSize(context, request.verticalMode)) {
			case STANDARD:
				resolvedHeight = UiThreads.dpToPx(50.0F);
				break;
			case LARGE:
				resolvedHeight = UiThreads.dpToPx(90.0F);
				break;
			case MATCH_PARENT:
				resolvedHeight = UiThreads.dpToPx(90.0F) * 10;
				break;
			default:
				Preconditions.checkArgument(false, "Non resolved banner size: "+request.verticalMode);
				resolvedHeight = UiThreads.dpToPx(50.0F);
				break;
			}
			resolvedHeight = resolveMeasureSpec(heightMeasureSpec, resolvedHeight);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(resolvedWidth, MeasureSpec.EXACTLY);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(resolvedHeight, MeasureSpec.EXACTLY);
		}
		host.setMeasuredSize(widthMeasureSpec, heightMeasureSpec);
		// When not attached, the host has no final size yet, so the size check waits until after
		// layout.
		if (host.isAttached()) {
			checkSizeChange();
		} else {
			host.postOnLayout(layoutRunnable);
		}
	}

	/* Adjusts size according to device. */
	private static BannerSizes.AdSize resolveAdSize(Context context, BannerSizes.AdSize size) {
		// RESPONSIVE becomes LARGE on tablets and STANDARD elsewhere; other values pass through.
		if (size == BannerSizes.AdSize.RESPONSIVE) {
			return DeviceUtils.isTablet(context) ? BannerSizes.AdSize.LARGE : BannerSizes.AdSize.STANDARD;
		}
		return size;
	}

	/**
	 * Resolves measure spec to single exact size.
	 */
	private static int resolveMeasureSpec(int measureSpec, int measureSize) {
		int value = measureSize;
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		// EXACTLY wins outright, AT_MOST caps the preferred size (AT_MOST 300 with preferred 640
		// gives 300), and UNSPECIFIED keeps the preferred size.
		if (mode == MeasureSpec.EXACTLY) {
			value = size;
		} else if (mode == MeasureSpec.AT_MOST) {
			value = Math.min(size, measureSize);
		}
		return value;
	}

	/**
	 * Updates the banner view
	 */
	private void updateBannerView() {
		bannerInstance = banner == null ? null : banner.resolveSize(measuredWidth, measuredHeight);
		if (bannerInstance == null) {
			host.setBannerView(null, null);
		} else if (request.hasListener()) {
			// With a listener the view fills the host; otherwise it gets the measured pixel size.
			host.setBannerView(bannerInstance.view, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		} else {
			host.setBannerView(bannerInstance.view, new FrameLayout.LayoutParams(
					measuredWidth, measuredHeight));
		}
	}

	/**
	 * Finalizes the load of an ad.
	 */
	private void finishLoad() {
		// This runs on every load outcome, including a null banner, so loading is always cleared.
		trackImpressionOnce();
		request.setVisible(banner != null);
		loading = false;
	}

	@Override
	public void loadAd() {
		// Calls made while a load is pending are dropped.
		if (loading) {
			return;
		}
		loading = true;
		// If a load was already started, simply report back.
		if (loadStarted) {
			finishLoad();
			return;
		}

		loadStarted = true;

		ResultCallback loadResponseCallback = new ResultCallback() {

			@Override
			public void onResult(Object response) {
				boolean loadAd = (Boolean) response;
				if (loadAd) {
					// Decide whether the ad data is requested through the shared response cache.
					boolean nonBlockingLoad;
					// Non-blocking (cached) loads happen only when not attached: always with a
					// listener, otherwise with probability "nbp", which defaults to 0.05 (about 1
					// in 20).
					if (host.isAttached()) {
						nonBlockingLoad = false;
					} else if (request.hasListener()) {
						nonBlockingLoad = true;
					} else {
						AnalyticsHelper.Config.ensureLoaded();
						nonBlockingLoad = Math.random() < AnalyticsHelper.getDouble("nbp", 0.05);
					}
					Context context = host.getContext();
					// The application context is used unless this is a non-blocking load with a
					// listener.
					if (!nonBlockingLoad || !request.hasListener()) {
						context = ContextUtils.getApplicationContext(context);
					}
					if (nonBlockingLoad) {
						AdSession request = BannerAdController.this.request;
						ResultCallback loadCallback = BannerAdController.this.loadCallback;
						ResponseCache.getInstance().requestAd(
								request.hasListener() ? request.handler.request : Protos.AdType.BANNER,
								request.adId == null ? null : Integer.valueOf(request.adId.value), request.adTag,
								new BannerLoadTask(loadCallback, context, request));
					} else {
						setBanner(BannerViewFactory.create(context, request));
					}
				} else {
					setBanner(null);
				}
			}
		};
		// The sampling task runs only when none of the other cases apply.
		if (host.isAttached() || request.hasListener() || AdManager.getInstance().isDisabled()) {
			loadResponseCallback.onResult(true);
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD_MR1) {
			loadResponseCallback.onResult(false);
		} else if (((Integer) ConfigManager.getInstance().getValue()).intValue() == -1) {
			loadResponseCallback.onResult(false);
		} else {
			new BannerSamplingTask(this, loadResponseCallback).execute();
		}
	}

	/**
	 * Sets the banner to show. This can be called many times, and it causes a view change.
	 */
	void setBanner(AdSizeSelector banner) {
		this.banner = banner;
		// The view is replaced before finishLoad() so the impression check sees the new instance.
		updateBannerView();
		finishLoad();
	}

	@Override
	public void onPause() {
		if (bannerInstance != null) {
			bannerInstance.onHide();
		}
	}

	@Override
	public void onResume() {
		if (bannerInstance != null) {
			bannerInstance.onShow();
		}
	}

	@Override
	public void onWindowVisible() {
		if (loadStarted) {
			trackImpressionOnce();
		} else if (host.isShown() || host.isAttached()) {
			loadAd();
		}
	}

	/**
	 * Updates the banner view when the host's size changed.
	 */
	void checkSizeChange() {
		int width = host.getWidth();
		int height = host.getHeight();
		// Only a real change rebuilds the view, so repeated measures of the same size are cheap.
		if (measuredWidth != width || measuredHeight != height) {
			this.measuredWidth = width;
			this.measuredHeight = height;
			updateBannerView();
		}
	}

	void trackImpressionOnce() {
		AdSizeSelector banner = this.banner;
		// The flag makes this fire at most once per controller, and only while a banner and its
		// view exist.
		if (!impressionTracked && banner != null && bannerInstance != null && host.isShown() && !host.isAttached()) {
			impressionTracked = true;
			ImpressionTracker.track(bannerInstance.label);
		}
	}
}
