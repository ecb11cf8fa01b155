package unnamed;

/**
 * Stands in for the AppBrain ad SDK's score of an installed app (SDK not served). No ad server
 * uses one here: every app scores 0.
 */
final class ScoreCalculator {
    private ScoreCalculator() {
    }

    static long computeScore(String packageName) {
        return 0;
    }
}
