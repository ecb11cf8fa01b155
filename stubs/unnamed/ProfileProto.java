package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the AppBrain ad SDK's settings-update messages (SDK not served): an update of the
 * SDK's two settings files (clear flags and entries) and an entry of it, the request that sends
 * the client's profile and the server's reply. No ad server sends or reads one. ServerProtos is
 * another name of this class.
 */
public class ProfileProto {
    ProfileProto() {
    }

    /** The client's profile, sent with the client's data. */
    public static final class ProfileRequest extends MessageBase {
        public ClientProtos.MessageDataBuilder data;

        @Override
        MessageBuilder newBuilderForType() {
            return new ProfileRequestBuilder();
        }

        public static final class ProfileRequestBuilder extends MessageBuilder {
            ProfileRequestBuilder() {
                super(new ProfileRequest());
            }

            public ProfileRequestBuilder setData(ClientProtos.MessageDataBuilder data) {
                ((ProfileRequest) instance).data = data;
                return this;
            }
        }
    }

    /** The server's reply to a profile or an app event. */
    public static final class ProfileData extends MessageBase {
        /**
         * Like MessageBase.parse, this reads Java serialization only, so protobuf bytes fail with
         * ParseException2.
         */
        public static ProfileData parseFrom(byte[] bytes) throws ParseException2 {
            return parse(bytes, ProfileData.class);
        }

        public static MessageParser<ProfileData> parser() {
            return ProfileData::parseFrom;
        }
    }

    public static final class Update {
        public boolean hasFallbackClear;
        public boolean clearFallback;
        public final List<Entry> fallbackEntries = new ArrayList<>();
        public boolean hasLocalClear;
        public boolean clearLocal;
        public final List<Entry> localEntries = new ArrayList<>();
        public boolean resetTime;

        public boolean isFallbackClear() {
            return hasFallbackClear;
        }

        public boolean isLocalClear() {
            return hasLocalClear;
        }
    }

    public static final class Entry {
        public String key;
        public String value;
        public boolean hasRemoval;
        public boolean removal;

        public boolean isRemoval() {
            return hasRemoval;
        }
    }
}
