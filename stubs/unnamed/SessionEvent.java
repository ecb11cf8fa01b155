package unnamed;

/**
 * Stands in for Fabric Answers' session event (not served): its type, the metadata the sampling
 * filter reads, and a builder type the upload listener names.
 */
final class SessionEvent {
    enum Type {
        START, RESUME, PAUSE, STOP
    }

    static final class Metadata {
        final String installationId;
        final String samplingOverride;

        Metadata(String installationId, String samplingOverride) {
            this.installationId = installationId;
            this.samplingOverride = samplingOverride;
        }
    }

    static final class Builder {
    }

    final Type type;
    final Metadata metadata;

    SessionEvent(Type type, Metadata metadata) {
        this.type = type;
        this.metadata = metadata;
    }
}
