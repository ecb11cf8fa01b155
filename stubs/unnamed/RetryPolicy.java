package unnamed;

/** Stands in for Fabric's retry policy (not served); RetryState only carries it along. */
interface RetryPolicy {
}
