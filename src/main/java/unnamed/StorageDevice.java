package unnamed;

import android.annotation.SuppressLint;

/**
 * StorageDevice describes a storage device.
 */
public final class StorageDevice {

    // Storage label.
    public String label = "";

    // Storage UUID.
    public String uuid = "";

    // Storage file system.
    public String fsType = "";

    // Storage vendor.
    public String vendor = "";

    // Storage kind.
    public String kind = "storage";

    // Storage type.
    public int deviceType;

    // Device mount point.
    public String mountPath;

    // Device display name.
    public String displayName = "Internal";

    // Description.
    public String description = "";

    // Device model.
    public String model = "";

    // Storage volume name.
    public String volumeName = "";

    // Path to storage.
    public String path;

    // Is the storage removable.
    public Boolean removable = false;

    // Is the storage primary.
    public Boolean primary = false;

    // Device number.
    public int number = 0;

    /**
     * Prints only path, mount, number, type and file system; label and other fields are left out.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        // %d needs int values; number and type are int, so the format matches.
        return String.format(
                "%s@%s {path: %s, mount: %s, number: %d, type: %d, fileSystem: %s}",
                getClass().getSimpleName(), hashCode(), path, mountPath, number, deviceType, fsType
        );
    }

    // Block device path, read-only flag (1 when read-only) and serial number.
    public String devicePath = "";
    public int readOnly = 0;
    public String serial = "";
}
