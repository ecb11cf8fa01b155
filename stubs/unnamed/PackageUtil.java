package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Stands in for the AppBrain ad SDK's app starter (SDK not served): starts an installed app from
 * its launcher entry, if it has one.
 */
final class PackageUtil {
    private PackageUtil() {
    }

    static void launch(String packageName) {
        Context context = AppContext.get();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
