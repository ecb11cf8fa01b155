package unnamed;

/**
 * Stands in for the AppBrain ad SDK's record of a mediated load's outcome (SDK not served): the
 * LoadState of a failure reason (EventPayload).
 */
final class LoadResultProto {
    final MediationProtos.LoadState loadState;

    LoadResultProto(EventPayload reason) {
        this.loadState = reason.errorCode;
    }
}
