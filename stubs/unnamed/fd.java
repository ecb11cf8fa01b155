package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

/**
 * Adapter over support-compat 28.0.0's ActivityCompat under its obfuscated name, for the member
 * FragmentHost calls; it hands on to the library's own.
 */
public final class fd {
    private fd() {
    }

    /** startIntentSenderForResult(...). */
    public static void a(Activity activity, IntentSender intent, int requestCode, Intent fillInIntent,
                         int flagsMask, int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
        ActivityCompat.startIntentSenderForResult(activity, intent, requestCode, fillInIntent, flagsMask,
                flagsValues, extraFlags, options);
    }
}
