/*
 * Checks each fixed path in order and returns true at the first one that exists, or false when
 * none does. Only file presence is tested; nothing is run.
 */
package unnamed;

import java.io.File;

/**
 * Whether updates can be installed on their own on this device: that needs root access, i.e. an
 * su binary in one of the usual places.
 */
public final class UpdateSupport {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su"};

    private UpdateSupport() {
    }

    public static boolean isAvailable() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
