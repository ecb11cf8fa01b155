/*
 * Describes one storage partition as an immutable value that Gson writes under the @SerializedName
 * keys. Lombok's @Value makes every field private and final with a getter. Free and total size
 * travel as strings, while the file system, media type, read-only flag and partition number are
 * ints.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.Builder;
import lombok.RequiredArgsConstructor;
import lombok.Value;

@Value
@Builder(toBuilder = true)
@RequiredArgsConstructor
public final class MountPointInfoJson {
    @SerializedName("freeSize")
    private final String freeSize;
    /**
     * The field is fileSystem, but the JSON key is fsType.
     */
    @SerializedName("fsType")
    private final int fileSystem;
    @SerializedName("isReadOnly")
    private final int isReadOnly;
    @SerializedName("label")
    private final String label;
    @SerializedName("mediaType")
    private final int mediaType;
    @SerializedName("model")
    private final String model;
    @SerializedName("mountPath")
    private final String mountPath;
    @SerializedName("partitionNum")
    private final int partitionNum;
    @SerializedName("size")
    private final String size;
    @SerializedName("sn")
    private final String sn;
    @SerializedName("vendor")
    private final String vendor;

    /**
     * The order the gSTB object passes a storage device's values in; the read-only flag, serial
     * number and device path fill isReadOnly, sn and mountPath.
     */
    public MountPointInfoJson(String freeSize, int fileSystem, int partitionNum, String vendor, int mediaType,
            String model, String sn, String label, String size, int isReadOnly, String mountPath) {
        // Assignment goes by name and not by position, because the parameter order differs from
        // the field order. For example, the ninth argument fills size and the tenth fills
        // isReadOnly, so callers must follow the constructor's order and not the field list.
        this.freeSize = freeSize;
        this.fileSystem = fileSystem;
        this.isReadOnly = isReadOnly;
        this.label = label;
        this.mediaType = mediaType;
        this.model = model;
        this.mountPath = mountPath;
        this.partitionNum = partitionNum;
        this.size = size;
        this.sn = sn;
        this.vendor = vendor;
    }

    /** The values describeDevice gathers before it makes a MountPointInfoJson. */
    public static final class Builder {
        public int mediaType;
        /**
         * This is an int flag like the outer isReadOnly field, not a boolean.
         */
        public int readOnly;
        public int fsType;
        public String label;
        public String devicePath;
        public String model;
        public String vendor;
        public String serial;
        public String size;
        public String freeSize;
        public int partitionNum;
    }
}
