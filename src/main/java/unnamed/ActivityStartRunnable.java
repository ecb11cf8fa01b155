/*
 * Holds a tracker and one activity so that SessionTracker.onActivityStarted for that activity can
 * run later as a Runnable.
 */
package unnamed;

import android.app.Activity;

final class ActivityStartRunnable implements Runnable {
  final SessionTracker tracker;
  final Activity activity;

  ActivityStartRunnable(SessionTracker tracker, Activity a) {
    this.tracker = tracker;
    this.activity = a;
  }

  @Override
  public final void run() {
    tracker.onActivityStarted(activity);
  }
}
