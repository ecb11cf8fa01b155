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

    /** hash(data), under the name the gSTB object uses. */
    default String digest(String data) {
        return hash(data);
    }
}
