package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for MediationProtos, its mediation messages (SDK
 * not served): it inherits their types.
 */
public final class MediationProto extends MediationProtos {
    private MediationProto() {
    }
}
