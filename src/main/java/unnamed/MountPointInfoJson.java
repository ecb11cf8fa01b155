package unnamed;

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
    @JsonKey("freeSize")
    private final String freeSize;
    /**
     * Held as an int code under the key "fsType". freeSize and size are strings, not numbers.
     */
    @JsonKey("fsType")
    private final int fileSystem;
    @JsonKey("isReadOnly")
    private final int isReadOnly;
    @JsonKey("label")
    private final String label;
    @JsonKey("mediaType")
    private final int mediaType;
    @JsonKey("model")
    private final String model;
    @JsonKey("mountPath")
    private final String mountPath;
    @JsonKey("partitionNum")
    private final int partitionNum;
    @JsonKey("size")
    private final String size;
    @JsonKey("sn")
    private final String sn;
    @JsonKey("vendor")
    private final String vendor;
}
