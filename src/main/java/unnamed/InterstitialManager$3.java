/*
 * Posted by tryLoadAd when throttling refuses a load; on run it reports NO_FILL to the manager's
 * adListener.
 */
package unnamed;

final class InterstitialManager$3 implements Runnable {
	final InterstitialManager manager;

	InterstitialManager$3(InterstitialManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		this.manager.adListener.onAdFailed(InterstitialListener.LoadError.NO_FILL);
	}
}
