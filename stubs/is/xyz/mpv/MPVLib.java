package is.xyz.mpv;

import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for mpv-android's MPVLib (the JNI binding of libmpv, not served by any registry). It
 * decodes nothing: it keeps the properties it is given, answers "loadfile" with the start-file
 * and video events and "stop" with the end-file event, and hands events to its observers.
 */
public final class MPVLib {
    private static final int EVENT_END_FILE = 7;
    private static final int EVENT_PAUSE = 12;
    private static final int EVENT_UNPAUSE = 13;
    private static final int EVENT_PLAYBACK_RESTART = 21;
    private static final int EVENT_VIDEO_RECONFIG = 17;

    private static final List<EventObserver> observers = new ArrayList<>();
    private static final Map<String, String> properties = new HashMap<>();

    private MPVLib() {
    }

    public static void addObserver(EventObserver observer) {
        synchronized (observers) {
            observers.add(observer);
        }
    }

    public static void removeObserver(EventObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    public static void command(String[] command) {
        if ("loadfile".equals(command[0])) {
            properties.put("path", command[1]);
            properties.put("time-pos", "0");
            event(EVENT_VIDEO_RECONFIG);
        } else if ("stop".equals(command[0])) {
            properties.remove("path");
            event(EVENT_END_FILE);
        } else if ("seek".equals(command[0])) {
            event(EVENT_PLAYBACK_RESTART);
        }
    }

    public static void attachSurface(Surface surface) {
    }

    public static void detachSurface() {
    }

    public static String getPropertyString(String property) {
        return properties.get(property);
    }

    public static Integer getPropertyInt(String property) {
        String value = properties.get(property);
        return value == null ? null : Integer.valueOf(value);
    }

    public static void setPropertyString(String property, String value) {
        properties.put(property, value);
    }

    public static void setPropertyInt(String property, Integer value) {
        properties.put(property, String.valueOf(value));
    }

    public static void setPropertyBoolean(String property, Boolean value) {
        properties.put(property, value ? "yes" : "no");
        if ("pause".equals(property)) {
            event(value ? EVENT_PAUSE : EVENT_UNPAUSE);
        }
    }

    private static void event(int id) {
        List<EventObserver> copy;
        synchronized (observers) {
            copy = new ArrayList<>(observers);
        }
        for (EventObserver observer : copy) {
            observer.event(id);
        }
    }
}
