/*
 * Measures foreground sessions from activity start and stop calls. Time between the first activity
 * starting and the last one stopping is counted with elapsedRealtime. It is added both to the
 * current session and to a stored total under "sest_totta". A gap of more than 30 minutes starts a
 * new session.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;

public final class SessionTracker {
  private final Set activities = new HashSet();
  final SerialRunnableQueue sessionTimer = new SerialRunnableQueue();
  volatile boolean started;
  private long lastResumeTime = -1;
  private long lastPauseTime = -1;
  /**
   * Wall-clock start in milliseconds, while durations use elapsedRealtime; 0 means no session has
   * begun.
   */
  private long sessionStartTime;
  private long sessionMillis;

  public final synchronized void fillSessionInfo(ClientProtos.MessageDataBuilder.Builder ab) {
    if (!started) {
      return;
    }
    long time = SystemClock.elapsedRealtime();
    // While an activity is started, the time since the last resume is added first so the reported
    // duration is current. lastResumeTime then moves forward, so the same time is not counted
    // twice.
    if (hasActivities()) {
      accumulateSessionTime(time);
    } else if (isSessionExpired(time)) {
      sessionStartTime = 0;
      sessionMillis = 0;
    }
    ab.setSessionStart(sessionStartTime);
    ab.setSessionDuration(sessionMillis);
    ((RemoteConfig.Loader) null).ensureLoaded();
    ab.setTotalSessionTime(
        SdkCore.getInstance().preferences.getSharedPreferences().getLong("sest_totta", 0));
  }

  private void accumulateSessionTime(long time) {
    long diff = time - lastResumeTime;
    sessionMillis += diff;
    ((RemoteConfig.Loader) null).ensureLoaded();
    SharedPreferences p = SdkCore.getInstance().preferences.getSharedPreferences();
    long total = p.getLong("sest_totta", 0) + diff;
    p.edit().putLong("sest_totta", total).apply();
    lastResumeTime = time;
  }

  private boolean hasActivities() {
    return !activities.isEmpty();
  }

  private boolean isSessionExpired(long time) {
    // 1000 * 60 * 30 is 1,800,000 ms. A value of -1 means no pause, which never counts as expired.
    return lastPauseTime != -1 && lastPauseTime < time - 1000 * 60 * 30;
  }

  final synchronized void onActivityStarted(Activity a) {
    boolean hadPrevious = hasActivities();
    activities.add(a);
    if (!hadPrevious) {
      long time = SystemClock.elapsedRealtime();
      // Only the change from no activities to one counts. Example: stopped at minute 10 and
      // restarted at minute 25 continues the session, while a restart at minute 45 begins a new
      // one.
      if (sessionStartTime == 0 || isSessionExpired(time)) {
        sessionStartTime = System.currentTimeMillis();
        sessionMillis = 0;
      }
      lastResumeTime = time;
      lastPauseTime = -1L;
    }
  }

  final synchronized void onActivityStopped(Activity a) {
    boolean hadPrevious = hasActivities();
    activities.remove(a);
    if (hadPrevious && !hasActivities()) {
      long time = SystemClock.elapsedRealtime();
      accumulateSessionTime(time);
      lastResumeTime = -1;
      lastPauseTime = time;
    }
  }
}
