package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Adapter over support-compat's android.support.v4.app.NotificationCompat (28.0.0) for the code
 * that writes the builder's fields directly (package-private in the library) and uses a
 * Builder(Context, byte) constructor and setFlag: the fields are kept here and handed to the
 * library's builder, through its setters, when the notification is built.
 */
public final class NotificationCompat {

    private NotificationCompat() {
    }

    public static class Builder {
        public String mGroupKey;
        public boolean mGroupSummary;
        public int mPriority;
        public boolean mLocalOnly;
        public int mColor;
        public String mCategory;
        public Bitmap mLargeIcon;
        public PendingIntent mContentIntent;
        public Bundle mExtras;

        private final android.support.v4.app.NotificationCompat.Builder builder;
        private int flags;

        /** Builder(Context); the second argument is unused. */
        public Builder(Context context, byte unused) {
            builder = new android.support.v4.app.NotificationCompat.Builder(context);
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Sets or clears Notification flags (FLAG_ONGOING_EVENT, FLAG_AUTO_CANCEL, ...). */
        public void setFlag(int mask, boolean value) {
            // The mask is only kept in flags. toLibraryBuilder later hands on FLAG_ONGOING_EVENT,
            // FLAG_ONLY_ALERT_ONCE and FLAG_AUTO_CANCEL, and drops every other bit.
            flags = value ? flags | mask : flags & ~mask;
        }

        android.support.v4.app.NotificationCompat.Builder toLibraryBuilder() {
            // The library's builder applies each setter as it is called, but here the public
            // fields are copied only when this runs. A field set after BigPictureStyle is made
            // never reaches the notification, and unset fields still push their defaults (null
            // group, color 0).
            builder.setGroup(mGroupKey)
                    .setGroupSummary(mGroupSummary)
                    .setPriority(mPriority)
                    .setLocalOnly(mLocalOnly)
                    .setColor(mColor)
                    .setCategory(mCategory)
                    .setLargeIcon(mLargeIcon)
                    .setContentIntent(mContentIntent)
                    .setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0)
                    .setOnlyAlertOnce((flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                    .setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0);
            if (mExtras != null) {
                builder.setExtras(mExtras);
            }
            return builder;
        }
    }

    public static class BigPictureStyle {
        private final android.support.v4.app.NotificationCompat.BigPictureStyle style;

        public BigPictureStyle(Builder builder) {
            style = new android.support.v4.app.NotificationCompat.BigPictureStyle(builder.toLibraryBuilder());
        }

        public Notification build() {
            return style.build();
        }
    }
}
