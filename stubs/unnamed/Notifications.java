package unnamed;

import android.content.Context;

/**
 * Stands in for the support library's NotificationCompat under a readable name; its Builder is the
 * NotificationCompat.Builder (see {@link fx.d}) on the app's notification channel.
 */
public final class Notifications {
    /**
     * Channel of the app's notifications.
     */
    public static final String CHANNEL_ID = "stbemu";

    private Notifications() {
    }

    public static final class Builder extends fx.d {
        /**
         * The byte argument is ignored, so every notification goes on CHANNEL_ID.
         */
        public Builder(Context context, byte unused) {
            super(context, CHANNEL_ID);
        }

        @Override
        public Builder setSmallIcon(int icon) {
            super.setSmallIcon(icon);
            return this;
        }

        @Override
        public Builder setContentTitle(CharSequence title) {
            super.setContentTitle(title);
            return this;
        }

        @Override
        public Builder setContentText(CharSequence text) {
            super.setContentText(text);
            return this;
        }

        @Override
        public Builder setOngoing(boolean ongoing) {
            super.setOngoing(ongoing);
            return this;
        }
    }
}
