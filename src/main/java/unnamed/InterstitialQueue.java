/*
 * Holds one loader's candidates in start order, the single ready one, and a shown flag that makes
 * loadNext and onLoaded leave the list alone. hasTimedOutLoad tells whether a timed-out load might
 * still arrive.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediatedInterstitial.InterstitialState;

public class InterstitialQueue {
    private static final String TAG = "vs";
    public final List<MediatedInterstitial> interstitials = new ArrayList<>();
    public MediatedInterstitial readyInterstitial;
    public boolean shown;

    InterstitialQueue() {
    }

    final boolean hasTimedOutLoad() {
        for (MediatedInterstitial mediatedInterstitial : this.interstitials) {
            if (mediatedInterstitial.state == InterstitialState.LOADING_TIMEOUT) {
                return true;
            }
        }
        return false;
    }

    final boolean hasReadyInterstitial() {
        return this.readyInterstitial != null;
    }
}
