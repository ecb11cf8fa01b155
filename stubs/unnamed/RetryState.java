package unnamed;

/**
 * Stands in for Fabric's retry state (not served): an immutable retry count with its backoff and
 * policy; a new state starts at 0.
 */
final class RetryState {
    final int retryCount;
    final Backoff backoff;
    final RetryPolicy retryPolicy;

    RetryState(Backoff backoff, RetryPolicy retryPolicy) {
        this(0, backoff, retryPolicy);
    }

    RetryState(int retryCount, Backoff backoff, RetryPolicy retryPolicy) {
        this.retryCount = retryCount;
        this.backoff = backoff;
        this.retryPolicy = retryPolicy;
    }
}
