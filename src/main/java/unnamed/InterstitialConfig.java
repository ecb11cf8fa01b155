package unnamed;

import android.util.Log;

import java.io.Serializable;

public final class InterstitialConfig implements Serializable {
	/**
	 * 
	 * @param adId
	 *          An ad id. Can be null.
	 * @return the given ad id, or null if it is not an interstitial ad id (an error is logged in that case)
	 */
	public static RequestProto validateInterstitialId(RequestProto adId) {
		// Only a non-null id that is not marked interstitial is replaced; null passes through
		// unchanged.
		if (adId != null && !adId.isInterstitial) {
			String error = "Ad id '" + adId + "' is not an interstitial id. Using no ad id instead.";
			new IllegalStateException(error);
			Log.println(Log.ERROR, "AppBrain", error);
			adId = null;
		}
		return adId;
	}

	final RequestProto adId;
	final String tag;
	final InterstitialSettings.Mode mode;
	final InterstitialSettings.Placement placement;
	final InterstitialSettings.Style style;

	/**
	 * The default InterstitialConfig, built from default settings.
	 */
	public InterstitialConfig() {
		this(null);
	}

	/**
	 * A null argument falls back to a fresh InterstitialSettings, so this and the no-argument
	 * constructor share the same defaults.
	 */
	public InterstitialConfig(InterstitialSettings interstitialSettings) {
		if (interstitialSettings == null) {
			interstitialSettings = new InterstitialSettings();
		}
		tag = interstitialSettings.tag;
		mode = interstitialSettings.mode;
		placement = interstitialSettings.placement;
		style = interstitialSettings.style;
		adId = interstitialSettings.adId;
	}

	/**
	 * Copies every setting from the given config except the tag; a null config throws
	 * NullPointerException.
	 */
	public InterstitialConfig(InterstitialConfig interstitialConfig, String tag) {
		this.tag = tag;
		this.mode = interstitialConfig.mode;
		this.placement = interstitialConfig.placement;
		this.style = interstitialConfig.style;
		this.adId = interstitialConfig.adId;
	}

	/**
	 * Both mode and placement must be SMART; either one alone returns false.
	 */
	public final boolean isSmart() {
		return mode == InterstitialSettings.Mode.SMART && placement == InterstitialSettings.Placement.SMART;
	}
}
