package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for ExpiryPolicy, its server addresses (SDK not
 * served).
 */
final class ServerUrls {
    static final HostProvider MEDIATION_SERVER = ExpiryPolicy.MEDIATION_SERVER;

    private ServerUrls() {
    }
}
