package unnamed;

/**
 * Tracks retry attempts over a sequence of success or failure events.
 */
class RetryTracker {

    private static final long NANOS_PER_MILLI = 1000000;

    private RetryState retryState;

    long lastAttemptTime;

    public RetryTracker(RetryState retryState) {
        if (retryState == null) {
            throw new NullPointerException("retryState must not be null");
        }
        this.retryState = retryState;
    }

    /**
     * Returns true if the backoff delay for the current retry count has passed since the last failure.
     * @param nanoTime the current time, in nanoseconds
     * @return true if the backoff delay has passed since the last failure
     * @see #recordFailure(long)
     */
    public boolean isRetryDue(long nanoTime) {
        RetryState state = retryState;
        Backoff backoff = state.backoff;
        int failureCount = state.retryCount;
        // Backoff millis are turned into nanos; a delay above about 9.2e12 ms would overflow.
        long delayNanos = backoff.getDelayMillis(failureCount) * NANOS_PER_MILLI;

        // The subtraction form is used so the check holds even when nanoTime wraps, as
        // System.nanoTime values may.
        return nanoTime - lastAttemptTime >= delayNanos;
    }

    /**
     * Records a failure event. Failure events should be followed by calls to {@link #isRetryDue(long)} to determine if the operation
     * which failed should be retried.
     * @param nanoTime the current time, in nanoseconds
     * @see #isRetryDue(long)
     */
    public void recordFailure(long nanoTime) {
        lastAttemptTime = nanoTime;
        RetryState state = retryState;
        // RetryState is replaced, not changed, so each state stays immutable.
        retryState = new RetryState(state.retryCount + 1, state.backoff, state.retryPolicy);
    }

    /**
     * Resets the retry state to its initial state.
     */
    public void reset() {
        // With time 0 the first check after a reset compares against zero and is usually due at
        // once.
        lastAttemptTime = 0;
        RetryState state = retryState;
        retryState = new RetryState(state.backoff, state.retryPolicy);
    }
}
