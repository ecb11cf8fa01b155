/*
 * Holds ActivityMatcher, the condition the start runnables hand to EventListenerRegistry, which
 * filters activity events first by their started flag and then by class name.
 */
package unnamed;

import android.app.Activity;

final class ActivityStartHandler {

	boolean started;

	static final class ActivityMatcher implements EventListenerRegistry.EventCondition {

		private final String activityClassName;
		private final boolean startedFlag;

		@Override
		public final boolean accept(AdMediationProto.EventEnvelope eventEnvelope) {
			if (startedFlag != eventEnvelope.getActivityEvent().started) {
				return false;
			}
			// String.matches treats the event's className as a regex that must match the whole
			// activity class name, so a pattern such as com\\.app\\..* accepts every activity in
			// that package.
			return activityClassName.matches(eventEnvelope.getActivityEvent().className);
		}

		private ActivityMatcher(Activity activity, boolean startedFlag) {
			activityClassName = activity.getClass().getName();
			this.startedFlag = startedFlag;
		}

		/**
		 * The byte argument is ignored; this overload only forwards to the private constructor.
		 */
		ActivityMatcher(Activity activity, boolean startedFlag, byte param) {
			this(activity, startedFlag);
		}
	}
}
