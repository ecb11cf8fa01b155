package unnamed;

/** Stands in for Fabric's retry backoff (not served): the delay before retry number {@code failures}. */
interface Backoff {
    long getDelayMillis(int failures);
}
