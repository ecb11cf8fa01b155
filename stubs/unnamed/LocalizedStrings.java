package unnamed;

/**
 * Stands in for the AppBrain ad SDK's table of its own texts (SDK not served), by index and
 * language. The app shows no ad and carries none of the SDK's texts: each text is empty.
 */
final class LocalizedStrings {
    private LocalizedStrings() {
    }

    static String get(int index, String language) {
        return "";
    }
}
