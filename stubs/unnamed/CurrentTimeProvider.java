package unnamed;

/** Stands in for Fabric's clock (not served). */
interface CurrentTimeProvider {
    long getCurrentTimeMillis();
}
