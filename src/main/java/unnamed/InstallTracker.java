/*
 * Keeps click records by package name in a preference-backed map, and funnels logged events into
 * the subclass's onEvent. convertOldEvents moves old per-click preference entries into that map
 * once. logWithTimes, logEvent and addTimedEvent convert between Protos.AppEventType and
 * AdProtos.EventType by constant name, so a name missing from the target enum makes valueOf throw.
 * refresh re-checks each tracked package on the caller's thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.Map;

abstract class InstallTracker {

    private static final String TAG = "tu";

    final Map installMap = new EncodedPrefs.PrefMap("InstallTrackingMap", Protos.AppEvent.getDefaultInstance());

    /** installMap under the name Tracker gives it: the tracked clicks by package name. */
    final Map clicks = installMap;

    final void convertOldEvents() {
        AnalyticsHelper.Instance.getInstance();
        SharedPreferences prefs = AppContextHolder.getInstance().appPrefs.getPreferences();
        // The flag is set only after the loop, and it makes the migration run once.
        if (prefs.getBoolean("converted_old_app_events", false)) {
            return;
        }
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String keyString = (String) entry.getKey();
            boolean oldEvent = false;
            // A key beginning with any of these five type names counts as an old entry. Each such
            // entry is removed below, whether or not it migrates.
            for (Protos.AppEventType oldType : new Protos.AppEventType[] { Protos.AppEventType.CLICK,
                    Protos.AppEventType.INSTALL, Protos.AppEventType.UNINSTALL, Protos.AppEventType.FINAL_CHECK,
                    Protos.AppEventType.INVALID_URL }) {
                if (keyString.startsWith(oldType.toString())) {
                    oldEvent = true;
                    break;
                }
            }
            if (oldEvent) {
                Object value = entry.getValue();
                // Only CLICK entries with String values are decoded. Other old entries are just
                // removed.
                if (keyString.startsWith(Protos.AppEventType.CLICK.toString()) && (value instanceof String)) {
                    Protos.AppEvent proto;
                    try {
                        // Undecodable or unparsable values are treated as absent and skipped.
                        proto = Protos.AppEvent.parseFrom(Base64.decode((String) value, 0));
                    } catch (Exception e) {
                        proto = null;
                    }
                    // Only records with bit 1 of bitField set are used.
                    if (proto != null && (proto.bitField & 1) == 1) {
                        String packageName = proto.getDetails().packageName;
                        // The key is the CLICK type's string form followed by the package name.
                        // Stripping the prefix must give the record's own package name.
                        String keyPackage = keyString.substring(Protos.AppEventType.CLICK.toString().length());
                        if (!keyPackage.equals(packageName)) {
                            new IllegalStateException("Old SendAppEvent key doesn't match package: " + keyString + ", "
                                    + packageName);
                        } else if (proto.hasStatus() && (proto.status == 0 || proto.status == 1 || proto.status == 2)) {
                            Protos.AppEvent.Builder proto2 = Protos.AppEvent.newBuilder();
                            proto2.setStatus(proto.status);
                            proto2.setClickTime(proto.getDetails().clickTime);
                            proto2.setClickId(proto.getDetails().clickId);
                            proto2.setClickData(proto.getDetails().clickData);
                            // The new record keeps only the status and the click time, id and
                            // data, keyed by package name.
                            installMap.put(packageName, proto2.build());
                        }
                    }
                }
                prefs.edit().remove(keyString).apply();
            }
        }
        prefs.edit().putBoolean("converted_old_app_events", true).apply();
    }

    final void logWithTimes(String form, Protos.AppEventType eventType, String packageName, long installTime, long delta,
            boolean eventSent) {
        // Millisecond values are sent in whole seconds. For example, installTime 1234567 and delta
        // 65999 give "time=1234&delta=65".
        logEvent(form, eventType, packageName, "time=" + (installTime / 1000) + "&delta=" + (delta / 1000),
                eventSent);
    }

    void logEvent(String form, Protos.AppEventType eventType, String packageName, String details, boolean eventSent) {
        onEvent(form, AdProtos.EventType.valueOf(eventType.name()), packageName, details, eventSent);
    }

    /** logEvent under the names Tracker gives it and its event types. */
    abstract void onEvent(String packageName, AdProtos.EventType eventType, String offerId, String trackingParam, boolean installed);

    final void addTimedEvent(String packageName, AdProtos.EventType eventType, String offerId, long time, long delta, boolean sent) {
        // Converts back to Protos.AppEventType by name, the reverse of logEvent.
        logWithTimes(packageName, Protos.AppEventType.valueOf(eventType.name()), offerId, time, delta, sent);
    }

    /** Looks again whether each tracked package is installed (InstallTracker$1 for each). */
    final void refresh() {
        // Each check runs synchronously here, not on another thread.
        for (Object packageName : installMap.keySet()) {
            new InstallTracker$1((String) packageName).run();
        }
    }

    /** CachedFlag under the name and accessors Tracker uses. */
    static final class PackageCheck {
        private final CachedFlag flag;

        /**
         * The byte argument is ignored.
         */
        PackageCheck(String packageName, byte unused) {
            flag = new CachedFlag(packageName);
        }

        static boolean isInstalled(PackageCheck check) {
            return check.flag.isInstalled();
        }
    }

    static final class CachedFlag {

        final String key;
        /**
         * Null until the first check, then the cached answer.
         */
        Boolean value;

        private CachedFlag(String key) {
            this.key = key;
        }

        // Looks the package up only once and caches the result.
        private boolean isInstalled() {
            if (value == null) {
                value = InstalledPackageList.isInstalled(key);
            }
            return value;
        }

    }

}
