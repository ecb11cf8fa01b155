package unnamed;

/**
 * Stands in for the AppBrain ad SDK's settings of its RequestEncoder (SDK not served): none.
 */
final class RequestEncoderConfig {
}
