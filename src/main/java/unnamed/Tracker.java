/*
 * Follows app installs that come after ad clicks and reports them. trackClick stores a click
 * record per package in the InstallTracker's clicks map and queues a CLICK event. checkInstalls
 * later compares each record with the installed packages, queues INSTALL, UNINSTALL and
 * FINAL_CHECK events, and works out the next check time. Events wait in a list stored under
 * "SendAppEvents" until sendPendingEvents delivers them.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class Tracker {

  private static final String TAG = "um";
  
  /**
   * Routes every event InstallTracker reports into addEvent, so all events land in the same
   * pending queue.
   */
  private final InstallTracker installListener = new InstallTracker() {
    @Override
    final void onEvent(String packageName, AdProtos.EventType eventType, String offerId,
        String trackingParam, boolean fullyInstalled) {
      addEvent(packageName, eventType, offerId, trackingParam, fullyInstalled);
    }
  };
  
  /**
   * The synchronized wrapper serializes adds from event creation and removes from sending.
   */
  private final List pendingEvents = Collections.synchronizedList(new EncodedPrefs.PrefList(
      "SendAppEvents", AdProtos.AppEvent.parser()));
  
  public final void trackClick(String packageName, String offerId, String trackingParam) {
    InstallTracker tracker = installListener;
    // A click for a package already marked installed or uninstalled creates no event and keeps the
    // old record; only the check is still scheduled.
    AdProtos.ClickRecord record = (AdProtos.ClickRecord) tracker.clicks.get(packageName);
    // Status: 0 = clicked, 1 = installed, 2 = uninstalled
    if (record != null && (record.status == 1 || record.status == 2)) {
      new StringBuilder("Ignoring click, app already installed: ").append(packageName).append(", ")
          .append(offerId).append(", ").append(trackingParam);
    } else {
      // An earlier open click is closed with a CANCELED_CLICK event dated at its click time,
      // together with the time elapsed since then. If the clock went backwards, the event instead
      // uses the current time and zero elapsed.
      if (record != null && record.status == 0) {
        long now = System.currentTimeMillis();
        long clickTime = record.clickTime;
        long elapsed = now - clickTime;
        if (elapsed < 0L) {
          elapsed = 0L;
        } else {
          now = clickTime;
        }
        tracker.addTimedEvent(packageName, AdProtos.EventType.CANCELED_CLICK, record.offerId, now,
            elapsed, false);
      }
      new StringBuilder("Start tracking: ").append(packageName).append(", ").append(offerId)
          .append(", ").append(trackingParam);
      tracker.onEvent(packageName, AdProtos.EventType.CLICK, offerId, trackingParam, false);
      // The new record replaces any old one, which restarts the check schedule from this click.
      tracker.clicks.put(packageName, AdProtos.ClickRecord.newBuilder()
          .setClickTime(System.currentTimeMillis()).setStatus(0).setOfferId(offerId)
          .setTrackingParam(trackingParam).build());
    }
    CheckScheduler.schedule(0L);
  }

  /**
   * The singleton is created when getInstance first touches this holder class.
   */
  static final class InstanceHolder {
    private static final Tracker instance = new Tracker();
  }

  public static Tracker getInstance() {
    return InstanceHolder.instance;
  }
  
  private Tracker() {
  }

  public final void checkInstalls(final Runnable onDone) {
    SdkCore.getInstance().execute(new Runnable() {
      @Override
      public final void run() {
        InstallTracker tracker = installListener;
        DebugLog.log("Install tracking for " + tracker.clicks.size() + " events");
        tracker.refresh();
        long now = System.currentTimeMillis();
        long nextCheck = Long.MAX_VALUE;
        int newInstalls = 0;
        // Iterates over a copy because the loop puts and removes entries in the same map.
        for (Object item : new HashSet<Object>(tracker.clicks.entrySet())) {
          Map.Entry entry = (Map.Entry) item;
          String packageName = (String) entry.getKey();
          AdProtos.ClickRecord record = (AdProtos.ClickRecord) entry.getValue();
          long sinceClick = now - record.clickTime;
          if (sinceClick < 0L) {
            // Clock went backwards: restart from now
            record = (AdProtos.ClickRecord) ((AdProtos.ClickRecord.Builder) record.toBuilder())
                .setClickTime(now).build();
            tracker.clicks.put(packageName, record);
            sinceClick = 0L;
          }
          int status = record.status;
          new StringBuilder("Checking installs for: ").append(packageName).append(", status: ")
              .append(status).append(", timeSinceClick: ").append(sinceClick);
          InstallTracker.PackageCheck check = new InstallTracker.PackageCheck(packageName, (byte) 0);
          // Only an open click whose package is now installed counts. Moving the record to status
          // 1 ensures the install is counted once.
          if (status == 0 && InstallTracker.PackageCheck.isInstalled(check)) {
            newInstalls++;
            tracker.addTimedEvent(packageName, AdProtos.EventType.INSTALL, record.offerId,
                record.clickTime, sinceClick, true);
            record = (AdProtos.ClickRecord) ((AdProtos.ClickRecord.Builder) record.toBuilder())
                .setStatus(1).build();
            tracker.clicks.put(packageName, record);
            ((RemoteConfig.Loader) null).ensureLoaded();
            RemoteConfig.record("ow_inst");
            // With the defaults asmd 900 and asmind 60: found installed 45 s after the click, the
            // app launches after 15,000 ms; at 90 s it launches at once; at 900 s or later it does
            // not launch.
            if (TextUtils.equals(MarketUtil.getQueryParam(record.trackingParam, "as"), "1")) {
              ((RemoteConfig.Loader) null).ensureLoaded();
              long maxDelay = RemoteConfig.getInt("asmd", 900) * 1000L;
              ((RemoteConfig.Loader) null).ensureLoaded();
              long minDelay = RemoteConfig.getInt("asmind", 60) * 1000L;
              if (sinceClick < maxDelay) {
                long delay = minDelay - sinceClick;
                DebugLog.log("Start " + packageName + " after " + sinceClick + ", delay: " + delay);
                if (delay <= 0L) {
                  PackageUtil.launch(packageName);
                } else {
                  UiUtil.postDelayed(new LaunchAppTask(packageName), delay);
                }
              }
            }
          } else if (status == 1 && !InstallTracker.PackageCheck.isInstalled(check)) {
            tracker.addTimedEvent(packageName, AdProtos.EventType.UNINSTALL, record.offerId,
                record.clickTime, sinceClick, false);
            record = (AdProtos.ClickRecord) ((AdProtos.ClickRecord.Builder) record.toBuilder())
                .setStatus(2).build();
            tracker.clicks.put(packageName, record);
          }
          // Check more often shortly after the click; stop tracking after 26 hours
          long interval = 300000L;
          // Intervals by time since the click: under 5 min every 30 s, under 15 min every 2 min,
          // under 1 h every 5 min, and under 26 h every 30 min. After that, a FINAL_CHECK is
          // queued and the record is dropped.
          if (sinceClick < 300000L) {
            interval = 30000L;
          } else if (sinceClick < 900000L) {
            interval = 120000L;
          } else if (sinceClick >= 3600000L) {
            if (sinceClick < 93600000L) {
              interval = 1800000L;
            } else {
              tracker.addTimedEvent(packageName, AdProtos.EventType.FINAL_CHECK, record.offerId,
                  record.clickTime, sinceClick, InstallTracker.PackageCheck.isInstalled(check));
              tracker.clicks.remove(packageName);
              interval = Long.MAX_VALUE;
            }
          }
          // The soonest interval over all records sets the next check. With no records left it
          // stays Long.MAX_VALUE and is passed on as -1.
          nextCheck = Math.min(nextCheck, interval);
        }
        DebugLog.log("Found " + newInstalls + " new installs, next check " + nextCheck);
        sendEvents(Tracker.this, nextCheck == Long.MAX_VALUE ? -1L : nextCheck, onDone);
      }
    });
  }

  /**
   * Sends in a background task, then schedules the next check and runs onDone after every send,
   * whether it succeeded or failed.
   */
  static void sendEvents(final Tracker tracker, final long nextCheck, final Runnable onDone) {
    new BackgroundTask() {
      @Override
      protected final Object doInBackground2() {
        return tracker.sendPendingEvents();
      }

      @Override
      protected final void onPostExecute(Object o) {
        // Example: after a failed send with nextCheck -1 or 1,800,000, the check comes in 450,000
        // ms; with nextCheck 30,000 it stays 30,000. A successful send keeps nextCheck.
        Boolean result = (Boolean) o;
        // After a failed send, check again within 450 seconds at the latest
        CheckScheduler.schedule(
            !result.booleanValue() && (nextCheck < 0L || nextCheck > 450000L) ? 450000L : nextCheck);
        onDone.run();
      }
    }.execute2(new Void[0]);
  }

  /**
   * Sends a snapshot of the queue in order and removes each event once a response arrives. The
   * first exception stops the loop and returns false, with the rest still queued. A null response
   * leaves that event queued and the loop continues.
   */
  final synchronized boolean sendPendingEvents() {
    for (AdProtos.AppEvent event : (AdProtos.AppEvent[]) pendingEvents.toArray(
        new AdProtos.AppEvent[0])) {
      new StringBuilder("Sending event: ").append(event);
      ServerProtos.ProfileData result;
      try {
        result = (ServerProtos.ProfileData) ApiClient.getInstance().call(event, "ev",
            ServerProtos.ProfileData.parser());
      } catch (Exception e) {
        return false;
      }
      if (result == null) {
        new IllegalStateException("Empty response saving SendAppEvent");
      } else {
        pendingEvents.remove(event);
      }
    }
    return true;
  }

  /** An event under InstallTracker's names and event types (the debug log sends its text so). */
  final void logEvent(String form, Protos.AppEventType eventType, String packageName, String details, boolean eventSent) {
    installListener.logEvent(form, eventType, packageName, details, eventSent);
  }

  final void addEvent(String packageName, AdProtos.EventType eventType, String offerId,
      String trackingParam,
      boolean installed) {
    AdProtos.AppEvent.Builder builder = AdProtos.AppEvent.newBuilder();
    builder.setPackageName(packageName);
    builder.setEventType(eventType);
    builder.setElapsedRealtime(SystemClock.elapsedRealtime());
    builder.setTimestamp(System.currentTimeMillis());
    builder.setOfferId(offerId);
    builder.setTrackingParam(trackingParam);
    // The installed flag is set only on FINAL_CHECK events.
    if (eventType == AdProtos.EventType.FINAL_CHECK && installed) {
      builder.setInstalled();
    }
    AdProtos.AppEvent event = (AdProtos.AppEvent) builder.build();
    new StringBuilder("Created event: ").append(event);
    // Adding to the stored list writes it out at once, so the event is kept even before any send.
    pendingEvents.add(event);
  }
}
