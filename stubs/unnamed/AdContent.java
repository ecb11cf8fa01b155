package unnamed;

import java.io.Serializable;

/**
 * Stands in for the protobuf byte string the AppBrain ad SDK's messages carry (SDK not served):
 * an immutable copy of some bytes.
 */
public final class AdContent implements Serializable {
    private final byte[] bytes;

    private AdContent(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public static AdContent fromBytes(byte[] bytes) {
        return new AdContent(bytes);
    }

    public byte[] toBytes() {
        return bytes.clone();
    }
}
