package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for ResultCallback2 (SDK not served).
 */
public interface ResultCallback extends ResultCallback2 {
}
