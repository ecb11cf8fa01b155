package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

/**
 * Stands in for the support library's TaskStackBuilder under its obfuscated name: a(context)
 * creates, a(activityClass) adds the activity's parent stack, a(intent) adds an intent, a() gives the
 * pending intent of the stack.
 */
public final class gf {
    private final TaskStackBuilder builder;

    private gf(TaskStackBuilder builder) {
        this.builder = builder;
    }

    public static gf a(Context context) {
        return new gf(TaskStackBuilder.create(context));
    }

    public gf a(Class<?> activityClass) {
        builder.addParentStack(activityClass);
        return this;
    }

    public gf a(Intent intent) {
        builder.addNextIntent(intent);
        return this;
    }

    public PendingIntent a() {
        // Request code 0 and these flags are fixed here, while the library's getPendingIntent
        // takes both from its caller.
        return builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
