package is.xyz.mpv;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for mpv-android's MPVLib (the JNI binding of libmpv, not served by any registry). It
 * decodes nothing: it keeps the properties it is given; "loadfile" opens the file or http(s) URL
 * on a reader thread and reports the video-reconfig event when it answers and the end-file event
 * at the end of its data, or at once when it can't be opened or read; "stop" ends the file; a
 * change of "pause" gives the pause or unpause event. The events reach the observers on the main
 * thread.
 */
public final class MPVLib {
    private static final int EVENT_END_FILE = 7;
    private static final int EVENT_PAUSE = 12;
    private static final int EVENT_UNPAUSE = 13;
    private static final int EVENT_PLAYBACK_RESTART = 21;
    private static final int EVENT_VIDEO_RECONFIG = 17;

    private static final List<EventObserver> observers = new ArrayList<>();
    private static final Map<String, String> properties = new HashMap<>();
    /** Counts the files loaded; stop and a new loadfile leave a reader in flight unheard. */
    private static volatile int file;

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

    /**
     * Only loadfile, stop and seek take effect here, while libmpv runs every command. A seek moves
     * no position and only reports playback-restart.
     */
    public static void command(String[] command) {
        if ("loadfile".equals(command[0])) {
            int current = ++file;
            properties.put("path", command[1]);
            properties.put("time-pos", "0");
            Thread reader = new Thread(() -> read(command[1], current), "mpv stand-in reader");
            reader.setDaemon(true);
            reader.start();
        } else if ("stop".equals(command[0])) {
            file++;
            properties.remove("path");
            event(EVENT_END_FILE);
        } else if ("seek".equals(command[0])) {
            event(EVENT_PLAYBACK_RESTART);
        }
    }

    private static void read(String path, int current) {
        URLConnection connection;
        try {
            connection = new URL(path.startsWith("/") ? "file://" + path : path).openConnection();
            connection.setConnectTimeout(10000);
            String userAgent = properties.get("user-agent");
            connection.setRequestProperty("User-Agent", userAgent != null ? userAgent : "libmpv");
        } catch (IOException e) {
            report(current, EVENT_END_FILE);
            return;
        }
        try (InputStream in = connection.getInputStream()) {
            report(current, EVENT_VIDEO_RECONFIG);
            byte[] buffer = new byte[8192];
            while (current == file && in.read(buffer) >= 0) {
                // read to the end of the data, as the demuxer would
            }
        } catch (IOException e) {
            // the file ends here
        }
        report(current, EVENT_END_FILE);
    }

    private static void report(int current, int id) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current == file) {
                event(id);
            }
        });
    }

    /**
     * This is empty, so no video is drawn. mpv-android's binding hands the surface to libmpv to
     * render into.
     */
    public static void attachSurface(Surface surface) {
    }

    public static void detachSurface() {
    }

    /**
     * This answers only what was set or what loadfile stored (path, and a time-pos that stays
     * "0"), not live playback state as libmpv would.
     */
    public static String getPropertyString(String property) {
        return properties.get(property);
    }

    public static Integer getPropertyInt(String property) {
        String value = properties.get(property);
        return value == null ? null : Integer.valueOf(value);
    }

    public static Boolean getPropertyBoolean(String property) {
        String value = properties.get(property);
        return value == null ? null : "yes".equals(value);
    }

    public static void setPropertyString(String property, String value) {
        properties.put(property, value);
    }

    public static void setPropertyInt(String property, Integer value) {
        properties.put(property, String.valueOf(value));
    }

    public static void setPropertyBoolean(String property, Boolean value) {
        String old = properties.put(property, value ? "yes" : "no");
        if ("pause".equals(property) && !(value ? "yes" : "no").equals(old == null ? "no" : old)) {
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
