package unnamed;

/**
 * Stands in for the AppBrain ad SDK's result callback (SDK not served): the result of a background
 * step, null when there is none.
 */
public interface ResultCallback2 {
    void onResult(Object result);
}
