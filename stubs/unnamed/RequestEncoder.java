package unnamed;

/**
 * Stands in for the AppBrain ad SDK's wrapper of a request for its offer wall's page address (SDK
 * not served): the request is sent as it is.
 */
final class RequestEncoder {
    RequestEncoder(RequestEncoderConfig config) {
    }

    MessageBase.MessageBuilder wrap(EnvelopeProto.CacheEntryErrorType.CacheEntryResult request) {
        return request;
    }
}
