package unnamed;

import com.google.gson.annotations.SerializedName;
import lombok.Builder;
import lombok.RequiredArgsConstructor;
import lombok.Value;

/**
 * Immutable value with a builder. toBuilder copies an instance so single fields can be changed
 * without mutating the original.
 */
@Value
@Builder(toBuilder = true)
@RequiredArgsConstructor
public final class MountPointInfoJson {
    @SerializedName("freeSize")
    private final String freeSize;
    /**
     * Held as an int code under the key "fsType". freeSize and size are strings, not numbers.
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
}
