package unnamed;

/** Stands in for Fabric Answers' analytics settings (not served): the two event file limits. */
final class AnalyticsSettings {
    final int maxFilesToKeep;
    final int maxByteSizePerFile;

    AnalyticsSettings(int maxFilesToKeep, int maxByteSizePerFile) {
        this.maxFilesToKeep = maxFilesToKeep;
        this.maxByteSizePerFile = maxByteSizePerFile;
    }
}
