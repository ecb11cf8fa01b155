/*
 * Runs one interstitial slot as a state machine guarded by this object's lock: preload requests,
 * backoff and throttle checks, showing and dismissal. preload() either waits out a backoff
 * (PRELOAD_SCHEDULED, resumed by a main-thread timer), starts a mediated load on
 * AppContextHolder's executor, or lets InterstitialThrottle decide at once; showInterstitial then
 * records the show and posts the display to the main thread. Outcomes return through a wrapper
 * listener replaced on every attempt, and callbacks from any older wrapper are dropped. Backoffs
 * are shared across instances through static caches keyed by ad id.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialManager {

	private static final String TAG = "ty";
	/**
	 * Static, so failure and load backoffs keyed by config.adId are shared by every manager using
	 * the same ad id.
	 */
	private static final BackoffCache lastFailureTimes = new BackoffCache();
	private static final BackoffCache lastLoadTimes = new BackoffCache();

	/**
	 * Main-looper handler used for the delayed preload timer; setState cancels that timer on every
	 * transition.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	private final InterstitialConfig config;

	private final Runnable scheduledPreloadTask = new Runnable() {
		@Override
		public void run() {
			onScheduledPreload();
		}
	};

	private final AdMediationProto.EventEnvelope.ThrottleParams throttleParams;

	private final Runnable onDismissed;
	private final boolean mediationEnabled;

	/**
	 * PRELOAD_SCHEDULED waits out a backoff; SHOWING_WITHOUT_PRELOAD means the show loaded on
	 * demand; SHOWING_WITH_PENDING_PRELOAD means preload() was called during a show and runs on
	 * dismissal.
	 */
	enum State {
		CLOSED, PRELOADING, PRELOADED, PRELOAD_SCHEDULED,

		SHOWING, SHOWING_WITHOUT_PRELOAD, SHOWING_WITH_PENDING_PRELOAD
	}

	private State state = State.CLOSED;

	final InterstitialListener adListener;
	/**
	 * Set by setActivity; the manager stays bound to the first activity it sees.
	 */
	private Activity activity;

	/**
	 * Set only by the mediated branch of preload(); recreateListener destroys it and clears it.
	 */
	private InterstitialLoader mediatedAd;
	/**
	 * Wrapper given to loads and shows; its callbacks are honoured only while it is still this
	 * instance.
	 */
	private InterstitialListener listener;
	/**
	 * Start of the current preload; showInterstitial resets it to 0 for on-demand loads, and
	 * recordIntlShown stores it as last_intload_time.
	 */
	private long preloadStartTime;
	/**
	 * Set by every preload() call, so once preloading was requested, a dismissal after an
	 * unpreloaded show starts a new preload.
	 */
	private boolean preloadPending;

	public InterstitialManager(InterstitialConfig config,
			AdMediationProto.EventEnvelope.ThrottleParams throttleParams, InterstitialListener adListener,
			Runnable onDismissed, boolean mediationEnabled) {
		this.config = config;
		this.throttleParams = throttleParams;
		this.onDismissed = onDismissed;
		this.adListener = adListener;
		this.mediationEnabled = mediationEnabled;
	}

	private void setState(State state) {
		new StringBuilder().append("Changing state from ").append(this.state).append(" to ").append(state);
		// Any transition cancels a pending scheduled preload, so a timer from an earlier
		// PRELOAD_SCHEDULED cannot fire into a new state.
		handler.removeCallbacks(scheduledPreloadTask);
		this.state = state;
	}

	private synchronized void onScheduledPreload() {
		if (state != State.PRELOAD_SCHEDULED) {
			new IllegalStateException("Unexpected state in onScheduledPreload: " + state);
			return;
		}
		// Back to CLOSED first, because preload() returns early while the state is still
		// PRELOAD_SCHEDULED.
		setState(State.CLOSED);
		preload();
	}

	private void setActivity(Context context) {
		Activity newActivity = UiThreads.findActivity(context);
		// The check requires either no activity yet or the same one as before.
		Preconditions.checkState(activity == null || activity == newActivity,
				"InterstitialBuilder used with multiple activities");
		activity = newActivity;
	}

	private void preload() {
		preloadPending = true;
		// Already loading, loaded or waiting: the request is only logged.
		if (state == State.PRELOADING || state == State.PRELOADED || state == State.PRELOAD_SCHEDULED
				|| state == State.SHOWING_WITH_PENDING_PRELOAD) {
			Log.println(Log.WARN, "AppBrain", "Interstitial already preloaded, ignoring preload");
			return;
		}
		// During a show the preload is deferred; onInterstitialDismissed runs it when the show
		// closes.
		if (state == State.SHOWING || state == State.SHOWING_WITHOUT_PRELOAD) {
			Log.println(Log.INFO, "AppBrain", "Interstitial is showing, preload is scheduled for when interstitial is closed.");
			setState(State.SHOWING_WITH_PENDING_PRELOAD);
			return;
		}
		long preloadDelay = getPreloadDelay();
		if (preloadDelay > 0) {
			// The backoff is in milliseconds: 2500 is logged as 2.5 sec and the timer reruns
			// preload after it.
			Log.println(Log.INFO, "AppBrain", "Scheduling preload in " + (preloadDelay / 1000.0) + " sec.");
			setState(State.PRELOAD_SCHEDULED);
			handler.postDelayed(scheduledPreloadTask, preloadDelay);
			return;
		}
		preloadStartTime = System.currentTimeMillis();
		RequestProto request = InterstitialConfig.validateInterstitialId(config.adId);
		// Only with mediation on and the request passing TestDeviceRegistry does a mediated load
		// start; its result arrives through the new wrapper.
		if (mediationEnabled && TestDeviceRegistry.getInstance().isTestDevice(request)) {
			setState(State.PRELOADING);
			recreateListener();
			mediatedAd = InterstitialLoader.create(activity, request, listener);
			AppContextHolder.getInstance().execute(new InterstitialRequestTask(mediatedAd));
		} else {
			tryLoadAd();
		}
	}

	/**
	 * The longer of the two remaining backoffs wins: 0 ms from failures and 4000 ms from loads
	 * give 4000.
	 */
	private long getPreloadDelay() {
		return Math.max(lastFailureTimes.getRemainingBackoff(config.adId),
				lastLoadTimes.getRemainingBackoff(config.adId));
	}

	/**
	 * Decides at once: if the intload throttle passes, the slot becomes PRELOADED and the failure
	 * backoff is cleared; otherwise it returns to CLOSED, records a failure backoff and posts
	 * NO_FILL. Both paths replace the wrapper.
	 */
	private boolean tryLoadAd() {
		InterstitialThrottle.Instance.getInstance();
		if (InterstitialThrottle.canShowOffer("last_intload_time", throttleParams)) {
			setState(State.PRELOADED);
			recreateListener();
			lastFailureTimes.remove(config.adId);
			if (adListener != null) {
				UiThreads.postToMain(new Runnable() {
					@Override
					public void run() {
						adListener.onAdClicked();
					}
				});
			}
			return true;
		}
		setState(State.CLOSED);
		recreateListener();
		lastFailureTimes.recordFailure(config.adId);
		if (adListener != null) {
			UiThreads.postToMain(new InterstitialManager$3(this));
		}
		return false;
	}

	/**
	 * Accepts only a result from the current wrapper during PRELOADING; success clears the load
	 * backoff.
	 */
	private synchronized boolean onInterstitialLoaded(InterstitialListener listener) {
		if (listener != this.listener) {
			return false;
		}
		if (state != State.PRELOADING) {
			new IllegalStateException("Unexpected state in onInterstitialLoaded: " + state);
			return false;
		}
		Preconditions.checkState(mediatedAd != null, "wrappedListener.onAdLoaded() should only be called when mediating");
		lastLoadTimes.remove(config.adId);
		setState(State.PRELOADED);
		return true;
	}

	private synchronized boolean onInterstitialFailedToLoad(InterstitialListener listener) {
		if (listener != this.listener) {
			return false;
		}
		// A load error while showing is handled as a dismissal; during PRELOADING it records a
		// load backoff so the next preload waits.
		if (isShowing()) {
			Log.println(Log.WARN, "AppBrain", "Interstitial loading error while showing");
			return onInterstitialDismissed(listener);
		}
		if (state != State.PRELOADING) {
			new IllegalStateException("Unexpected state in onInterstitialFailedToLoad: " + state);
			return false;
		}
		Preconditions.checkState(mediatedAd != null, "wrappedListener.onAdFailedToLoad() should only be called when mediating");
		lastLoadTimes.recordFailure(config.adId);
		setState(State.CLOSED);
		return true;
	}

	private synchronized boolean onInterstitialPresented(InterstitialListener listener) {
		return listener == this.listener && Preconditions.checkState(isShowing(), "Unexpected state in onInterstitialPresented: " + state);
	}

	private synchronized boolean onInterstitialClick(InterstitialListener listener) {
		return listener == this.listener && Preconditions.checkState(isShowing(), "Unexpected state in onInterstitialClick: " + state);
	}

	private boolean isShowing() {
		return state == State.SHOWING || state == State.SHOWING_WITHOUT_PRELOAD || state == State.SHOWING_WITH_PENDING_PRELOAD;
	}

	private synchronized boolean onInterstitialDismissed(InterstitialListener listener) {
		if (listener != this.listener) {
			return false;
		}
		if (!isShowing()) {
			new IllegalStateException("Unexpected state in onInterstitialDismissed: " + state);
			return false;
		}
		State oldState = state;
		// CLOSED is set before preload() so the deferred preload is not refused as a showing
		// state.
		setState(State.CLOSED);
		// The preload runs if it was deferred during the show, or if an unpreloaded show ran after
		// preload() had been called.
		if (oldState == State.SHOWING_WITH_PENDING_PRELOAD
				|| (oldState == State.SHOWING_WITHOUT_PRELOAD && preloadPending)) {
			if (oldState == State.SHOWING_WITHOUT_PRELOAD) {
				Log.println(Log.WARN, "AppBrain", "Preloaded InterstitialBuilder is being reused unpreloaded, forcing preload now.");
			}
			preload();
		}
		return true;
	}

	private void recreateListener() {
		// Each callback first checks, under the lock, that it is still this.listener, so late
		// callbacks from a replaced load are dropped before reaching adListener.
		this.listener = new InterstitialListener() {
			@Override
			public void onAdLoaded() {
				if (onInterstitialPresented(this)) {
					if (adListener != null) {
						adListener.onAdLoaded();
					}
				}
			}

			@Override
			public void onAdFailed(int logThreshHold) {
				if (onInterstitialFailedToLoad(this)) {
					if (adListener != null) {
						adListener.onAdFailed(logThreshHold);
					}
				}
			}

			@Override
			public void onAdVisibilityChanged(boolean visible) {
				if (onInterstitialDismissed(this)) {
					if (adListener != null) {
						adListener.onAdVisibilityChanged(visible);
					}
					notifyDismissed();
				}
			}

			@Override
			public void onAdDismissed() {
				if (onInterstitialClick(this)) {
					if (adListener != null) {
						adListener.onAdDismissed();
					}
				}
			}

			@Override
			public void onAdClicked() {
				if (onInterstitialLoaded(this)) {
					if (adListener != null) {
						adListener.onAdClicked();
					}
				}
			}
		};
		// Replacing the wrapper also destroys the mediated load tied to the old one, so preload
		// creates mediatedAd only after this call.
		if (mediatedAd != null) {
			mediatedAd.destroy();
			mediatedAd = null;
		}
	}

	private void notifyDismissed() {
		if (onDismissed != null) {
			// onDismissed is posted to the main thread rather than run inline under the lock.
			UiThreads.postToMain(onDismissed);
		}
	}

	public final synchronized void preloadForActivity(Context context) {
		setActivity(context);
		preload();
	}

	public final synchronized boolean showInterstitial(Context context, AdMediationProto.EventEnvelope.ThrottleParams throttleParams, double d, AdMediationProto.AdType forcedSource) {
		setActivity(context);
		new StringBuilder().append("showInterstitial, skipChance: ").append(d).append(", forcedOfferWallSource: ")
				.append(forcedSource).append(", showThrottlingParams: ").append(throttleParams);
		boolean shown = showInterstitialNoNotify(throttleParams, d, forcedSource);
		// A refused show still posts onDismissed, so the caller's follow-up runs as if the
		// interstitial had closed.
		if (!shown) {
			notifyDismissed();
		}
		return shown;
	}

	private synchronized boolean showInterstitialNoNotify(AdMediationProto.EventEnvelope.ThrottleParams throttleParams, double skipChance, AdMediationProto.AdType forcedSource) {
		// Refusals come in order: loading or scheduled, already showing, then backoff remaining.
		if (state == State.PRELOADING || state == State.PRELOAD_SCHEDULED) {
			Log.println(Log.INFO, "AppBrain", "Interstitial is still preloading.");
			return false;
		}
		if (isShowing()) {
			Log.println(Log.INFO, "AppBrain", "Interstitial is already showing.");
			return false;
		}
		long preloadDelay = getPreloadDelay();
		if (preloadDelay > 0) {
			Log.println(Log.INFO, "AppBrain", "Interstitial will be ready again in " + (preloadDelay / 1000.0) + " sec.");
			return false;
		}
		boolean preloaded = state == State.PRELOADED;
		if (!preloaded) {
			Log.println(Log.INFO, "AppBrain", "Interstitial is not yet preloaded. Preloading now.");
			// An on-demand load records a preload start of 0, which recordIntlShown later stores
			// as last_intload_time.
			preloadStartTime = 0;
			if (!tryLoadAd()) {
				return false;
			}
		}
		Preconditions.checkState(listener != null, "Wrapped listener should always be initialized");
		// Non-mediated shows must also pass the last_offer_time throttle, which records the show;
		// mediated shows skip it.
		if (mediatedAd == null
				&& !InterstitialThrottle.Instance.getInstance().recordIntlShown(throttleParams, preloadStartTime)) {
			return false;
		}
		// The current wrapper and loader are captured in InterstitialManager$4 when the display is
		// posted.
		setState(preloaded ? State.SHOWING : State.SHOWING_WITHOUT_PRELOAD);
		UiThreads.postToMain(new InterstitialManager$4(activity, throttleParams != null, config, listener, mediatedAd,
				skipChance, forcedSource));
		return true;
	}
}
