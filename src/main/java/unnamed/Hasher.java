package unnamed;

/**
 * Hasher provides hashing utilities.
 */
public interface Hasher {

    /**
     * Hash a string.
     * @param data input string
     * @return hash
     */
    String hash(String data);

    /**
     * Hash a byte array.
     * @param data byte array
     * @return hash
     */
    String hash(byte[] data);

    /**
     * Hash a string with a key.
     * @param data input string
     * @param key key
     * @return hash
     */
    String hash(String data, String key);

    /**
     * Encode a string.
     * @param data input string
     * @return encoded string
     */
    String encode(String data);

    /** hash(data, key), under the name the gSTB object uses to sign device ids. */
    default String sign(String data, String key) {
        return hash(data, key);
    }

    /** encode(data), the SHA-256 hex, under the name the gSTB object uses for device id 2. */
    default String digest(String data) {
        return encode(data);
    }

    // The algorithms behind the names above (HashAndMacEncoder): hash(String) is sha1Hex,
    // hash(byte[]) is toHex, hash(String, String) is hmacSha256Base64, encode is sha256Hex.

    String sha1Hex(String text);

    String sha256Hex(String text);

    String toHex(byte[] bytes);

    String hmacSha256Base64(String message, String key);
}
