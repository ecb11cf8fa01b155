/*
 * Drives a mediated banner inside a host view: loadBanner creates a BannerMediator when the host
 * allows it, and bannerListener places the loaded view centered in the container, refreshes it or
 * tears it down. Host lifecycle calls (pause, resume, detach, visibility checks) are forwarded to
 * the loaded adapter or used to retry the load, and the AdSession's visibility follows whether a
 * banner is showing. onMeasure reuses the previous size when a measure pass yields zero, so the
 * banner slot does not collapse.
 */
package unnamed;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BannerController implements BannerAdapter {

	final AdSession bannerRequest;
	final BannerAdapter.BannerHost container;
	private BannerMediator banner;
	final ReadyCallback callback;
	private int lastWidth;
	private int lastHeight;

	private final BannerMediator.BannerListener bannerListener = new BannerMediator.BannerListener() {
		@Override
		public void onBannerLoaded(View banner) {
			// A null view counts as nothing to show: the mediator is torn down and the session
			// hidden.
			if (banner == null) {
				destroyBanner();
				bannerRequest.setVisible(false);
			} else {
				ViewGroup.LayoutParams params = banner.getLayoutParams();
				FrameLayout.LayoutParams layoutParams;
				// Without layout params the banner fills the width and wraps its height; either
				// way it is centered.
				if (params == null) {
					layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
				} else {
					layoutParams = new FrameLayout.LayoutParams(params);
				}
				layoutParams.gravity = Gravity.CENTER;
				container.setBannerView(banner, layoutParams);
				bannerRequest.setVisible(true);
			}
		}

		@Override
		public void onRefreshRequested() {
			// Destroy first so loadBanner sees no banner and creates a fresh mediator instead of
			// returning false.
			destroyBanner();
			loadBanner();
		}

		@Override
		public void onBannerFailed() {
			// Failure ends this banner and signals readiness to the owner through the callback.
			destroyBanner();
			callback.onReady();
		}

		@Override
		public void onBannerClicked() {
			bannerRequest.start();
		}
	};

	public interface ReadyCallback {

		void onReady();
	}

	public BannerController(BannerAdapter.BannerHost container, AdSession bannerRequest, ReadyCallback readyCallback) {
		this.container = container;
		this.bannerRequest = bannerRequest;
		this.callback = readyCallback;
	}

	@Override
	public void checkVisibility() {
		// When no new load starts, visibility follows the existing state: no mediator hides the
		// session, a loaded entry shows it, and a mediator still loading leaves it unchanged.
		if (!loadBanner()) {
			if (banner == null) {
				bannerRequest.setVisible(false);
			} else {
				boolean hasBanner = banner.banner != null;
				if (hasBanner) {
					bannerRequest.setVisible(true);
				}
			}
		}
	}

	@Override
	public void onPause() {
		if (banner != null) {
			BannerMediator mediator = banner;
			if (mediator.banner != null) {
				new StringBuilder("Pausing banner: ").append(mediator.banner);
				MediatedBanners.Entry entry = mediator.banner;
				// Adapter exceptions are caught and logged so a failing adapter does not propagate
				// them into the host's lifecycle.
				try {
					entry.adapter.onPause();
				} catch (Throwable e) {
					Log.println(Log.INFO, "AppBrain", "Error pausing banner: " + entry.name + ", " + e);
				}
			}
		}
	}

	@Override
	public void onResume() {
		loadBanner();
		if (banner != null) {
			BannerMediator mediator = banner;
			if (mediator.banner != null) {
				new StringBuilder("Resuming banner: ").append(mediator.banner);
				MediatedBanners.Entry entry = mediator.banner;
				try {
					entry.adapter.onResume();
				} catch (Throwable e) {
					Log.println(Log.INFO, "AppBrain", "Error resuming banner: " + entry.name + ", " + e);
				}
			}
		}
	}

	/**
	 * Returns true only when a new mediator was created; a host that cannot show banners also
	 * loses any current one.
	 */
	boolean loadBanner() {
		if (!container.canShowBanner()) {
			destroyBanner();
			return false;
		}
		if (banner != null || container.isDesignMode()) {
			return false;
		}
		banner = BannerMediator.create(container.getHostContext(), bannerRequest.adId, bannerListener);
		return true;
	}

	void destroyBanner() {
		if (banner != null) {
			BannerMediator mediator = banner;
			// Only a loaded entry has a view to destroy and a registry entry to remove; the
			// mediator is cancelled either way.
			if (mediator.banner != null) {
				new StringBuilder("Destroying banner: ").append(mediator.banner);
				mediator.banner.destroy();
				BannerRegistry.getInstance().unregister(mediator.adUnitId);
			}
			mediator.cancel();
			mediator.destroyed = true;
			banner = null;
			// Clear the host view last so it no longer holds the destroyed banner.
			container.setBannerView(null, null);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		container.measureSuper(widthMeasureSpec, heightMeasureSpec);
		// Example: last width 320 and a new pass measuring 0 triggers a remeasure with EXACTLY
		// 320.
		boolean preferredWidthUsesHeight = container.measuredWidth() == 0
				&& lastWidth > 0;
		boolean preferredHeightUsesHeight = container.measuredHeight() == 0
				&& lastHeight > 0;
		if (preferredWidthUsesHeight || preferredHeightUsesHeight) {
			int useWidth = preferredWidthUsesHeight
					? View.MeasureSpec.makeMeasureSpec(lastWidth, View.MeasureSpec.EXACTLY) : widthMeasureSpec;
			int useHeight = preferredHeightUsesHeight ? View.MeasureSpec.makeMeasureSpec(lastHeight,
					View.MeasureSpec.EXACTLY) : heightMeasureSpec;
			container.measureSuper(useWidth, useHeight);
		}
		// Recorded after any remeasure, so the fallback is the size actually applied.
		lastWidth = container.measuredWidth();
		lastHeight = container.measuredHeight();
	}

	@Override
	public void onDetached() {
		// Detaching reruns loadBanner, which drops the banner if the host can no longer show one.
		loadBanner();
	}
}
