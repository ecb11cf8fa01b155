package unnamed;

/**
 * Stands in for the AppBrain ad SDK's client-info message (SDK not served): the builder the
 * session tracker fills with the session's start, duration and total time. Nothing sends it.
 */
public final class ClientProtos {
    private ClientProtos() {
    }

    public static final class MessageDataBuilder {
        public static final class Builder {
            long sessionStart;
            long sessionDuration;
            long totalSessionTime;

            public Builder setSessionStart(long value) {
                sessionStart = value;
                return this;
            }

            public Builder setSessionDuration(long value) {
                sessionDuration = value;
                return this;
            }

            public Builder setTotalSessionTime(long value) {
                totalSessionTime = value;
                return this;
            }
        }
    }
}
