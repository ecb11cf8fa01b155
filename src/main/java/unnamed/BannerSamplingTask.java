package unnamed;

/**
 * Fetches the device score in the background and decides whether the banner should be loaded.
 */
final class BannerSamplingTask extends BackgroundTask {

	final BannerAdController controller;
	final ResultCallback callback;

	BannerSamplingTask(BannerAdController adController, ResultCallback loadCallback) {
		this.controller = adController;
		this.callback = loadCallback;
	}

	@Override
	protected Object doInBackground() {
		return DeviceInfo2.getInstance().getDeviceScore();
	}

	@Override
	protected void onPostExecute(Object result) {
		int score = (Integer) result;
		ResultCallback loadCallback = callback;
		boolean loadAd = false;
		// Devices scoring below 5000 never load.
		if (score >= 5000) {
			// Sampling: Run the code only with probability 'sample'.
			double sampleChance = Math.random();
			AnalyticsHelper.Config.ensureLoaded();
			String fieldName = controller.request.enabled ? "bmedsample" : "bsample";
			// The sample is clamped to [0, 1]; e.g. 0.25 loads for about one request in four.
			double sample = Math.max(0, Math.min(1, AnalyticsHelper.getDouble(fieldName, 1)));
			if (sampleChance < sample) {
				loadAd = true;
			} else {
				loadAd = false;
			}
		}
		loadCallback.onResult(loadAd);
	}
}
