package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for InterstitialSettings (SDK not served).
 */
public final class AdOptions extends InterstitialSettings {
}
