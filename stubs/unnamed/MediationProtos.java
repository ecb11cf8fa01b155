package unnamed;

/**
 * Stands in for the AppBrain ad SDK's mediation messages (SDK not served): the outcome of loading
 * an ad from a mediated network.
 */
public final class MediationProtos {
    private MediationProtos() {
    }

    public enum LoadState {
        ADAPTER_NOT_FOUND, NO_FILL, ERROR, TIMEOUT
    }
}
