/*
 * Runnable that, when run, asks the EventListenerRegistry singleton to show an interstitial for
 * ACTIVITY_STARTED, matching only events that name this activity's class with started set to true.
 */
package unnamed;

import android.app.Activity;

final class ActivityStartHandler$1 implements Runnable {
    final Activity activity;
    final ActivityStartHandler handler;

    ActivityStartHandler$1(ActivityStartHandler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void run() {
        EventListenerRegistry.getInstance().showInterstitial(this.activity, AdMediationProto.EventEnvelope.EventType.ACTIVITY_STARTED, new ActivityStartHandler.ActivityMatcher(this.activity, true, (byte) 0));
    }
}
