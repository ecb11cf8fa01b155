package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the AppBrain ad SDK's record of installed packages (SDK not served): whether a
 * package is installed, as the package manager says, kept until refresh() looks again, and the
 * installed packages.
 */
final class InstalledPackageList {
    private static final Map<String, Boolean> INSTALLED = new ConcurrentHashMap<>();

    private InstalledPackageList() {
    }

    static void refresh(String packageName) {
        boolean installed;
        try {
            AppContext.get().getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        INSTALLED.put(packageName, installed);
    }

    static boolean isInstalled(String packageName) {
        if (!INSTALLED.containsKey(packageName)) {
            refresh(packageName);
        }
        return INSTALLED.get(packageName);
    }

    static List<PackageInfo> getInstalledPackages() {
        return AppContext.get().getPackageManager().getInstalledPackages(0);
    }
}
