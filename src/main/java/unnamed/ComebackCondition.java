/*
 * Decides whether a user comeback event may fire. It compares how long the app spent in the
 * background with the event's own window threshold.
 */
package unnamed;

final class ComebackCondition
implements EventListenerRegistry.EventCondition {
    final ForegroundTracker tracker;
    final long backgroundDuration;

    @Override
    public final boolean accept(AdMediationProto.EventEnvelope eventEnvelope) {
        // An envelope whose payload is not case 2 uses the default window instead.
        AdMediationProto.EventEnvelope.EventWindow eventWindow = eventEnvelope.payloadCase == 2 ? (AdMediationProto.EventEnvelope.EventWindow)eventEnvelope.payload : AdMediationProto.EventEnvelope.EventWindow.getDefaultInstance();
        // Thresholds under 5000 ms are raised to 5000. For example, a threshold of 3000 with 4000
        // ms in the background gives max 5000, so the result is false.
        return this.backgroundDuration >= Math.max(eventWindow.threshold, 5000L);
    }

    ComebackCondition(ForegroundTracker foregroundTracker, long backgroundDuration) {
        this.tracker = foregroundTracker;
        this.backgroundDuration = backgroundDuration;
    }
}
