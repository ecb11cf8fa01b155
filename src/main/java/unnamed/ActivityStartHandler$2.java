/*
 * Twin of the started-true runnable: on run it requests an ACTIVITY_STARTED interstitial from
 * EventListenerRegistry, but its matcher accepts only events for this activity whose started flag
 * is false.
 */
package unnamed;

import android.app.Activity;

final class ActivityStartHandler$2 implements Runnable {
    final Activity activity;
    final ActivityStartHandler handler;

    ActivityStartHandler$2(ActivityStartHandler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public final void run() {
        EventListenerRegistry.getInstance().showInterstitial(this.activity, AdMediationProto.EventEnvelope.EventType.ACTIVITY_STARTED, new ActivityStartHandler.ActivityMatcher(this.activity, false, (byte) 0));
    }
}
