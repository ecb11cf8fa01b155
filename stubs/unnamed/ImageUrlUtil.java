package unnamed;

/**
 * Stands in for the AppBrain ad SDK's sizing of image addresses on its image server (SDK not
 * served): there is no image server here, so the address stays as it is ("" for none).
 */
final class ImageUrlUtil {
    private ImageUrlUtil() {
    }

    enum Dimension {
        HEIGHT
    }

    static String resize(String url, int size, Dimension dimension) {
        return url == null ? "" : url;
    }
}
