package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 * Stands in for the support library's NotificationCompat under its obfuscated name; d is its
 * Builder: field e is the content intent, a() builds the notification.
 */
public final class fx {
    private fx() {
    }

    public static class d extends NotificationCompat.Builder {
        public PendingIntent e;

        public d(Context context, String channelId) {
            super(context, channelId);
        }

        public final Notification a() {
            if (e != null) {
                setContentIntent(e);
            }
            return build();
        }
    }
}
