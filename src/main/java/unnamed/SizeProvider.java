package unnamed;

/**
 * SizeProvider returns size for a given path.
 */
public interface SizeProvider {

    /**
     * Get size for the file/path.
     * @param path file path
     * @return size
     */
    long sizeOf(String path);
}
