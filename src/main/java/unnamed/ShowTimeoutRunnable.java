/*
 * Delayed check for an interstitial asked to show: if it is still OPENING, the timeout is logged
 * and reported through onShowTimeout, and the state is left unchanged.
 */
package unnamed;

import android.util.Log;

import unnamed.MediatedInterstitial.InterstitialState;

public final class ShowTimeoutRunnable implements Runnable {
    final MediatedInterstitial interstitial;

    public ShowTimeoutRunnable(MediatedInterstitial mediatedInterstitial) {
        this.interstitial = mediatedInterstitial;
    }

    @Override
    public final void run() {
        if (this.interstitial.state == InterstitialState.OPENING) {
            StringBuilder stringBuilder = new StringBuilder("Timeout showing mediated interstitial from ");
            stringBuilder.append(this.interstitial.config.getName());
            Log.println(3, "AppBrain", stringBuilder.toString());
            this.interstitial.listener.onShowTimeout();
        }
    }
}
