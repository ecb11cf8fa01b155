package unnamed;

/**
 * Stands in for the AppBrain ad SDK's request envelope (SDK not served): a request's type (its
 * action name, "ow", "ba" …) and its bytes. CacheEntryResult is its builder.
 */
final class EnvelopeProto {
    private EnvelopeProto() {
    }

    interface CacheEntryErrorType {
        static CacheEntryResult newBuilder() {
            return new CacheEntryResult();
        }

        final class Envelope extends MessageBase {
            String type;
            AdContent payload;
        }

        final class CacheEntryResult extends MessageBase.MessageBuilder {
            CacheEntryResult() {
                super(new Envelope());
            }

            CacheEntryResult setPayload(AdContent payload) {
                ((Envelope) instance).payload = payload;
                return this;
            }

            CacheEntryResult setType(String type) {
                ((Envelope) instance).type = type;
                return this;
            }
        }
    }
}
