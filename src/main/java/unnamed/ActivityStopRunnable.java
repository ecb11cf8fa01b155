/*
 * Holds a tracker and one activity so that SessionTracker.onActivityStopped for that activity can
 * run later as a Runnable.
 */
package unnamed;

import android.app.Activity;

final class ActivityStopRunnable implements Runnable {
  final SessionTracker tracker;
  final Activity activity;

  ActivityStopRunnable(SessionTracker tracker, Activity a) {
    this.tracker = tracker;
    this.activity = a;
  }

  @Override
  public final void run() {
    tracker.onActivityStopped(activity);
  }
}
