package unnamed;

/**
 * Stands in for the AppBrain ad SDK's client-info message (SDK not served): the client's data the
 * SDK's requests carry (MessageDataBuilder), and the builder the session tracker fills with the
 * session's start, duration and total time. Nothing sends it. MessageData and SettingsProto are
 * other names of this class.
 */
public class ClientProtos {
    ClientProtos() {
    }

    public static final class MessageDataBuilder implements java.io.Serializable {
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
