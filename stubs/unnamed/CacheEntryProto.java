package unnamed;

/**
 * Another name the AppBrain ad SDK's files use for EnvelopeProto (SDK not served):
 * CacheEntryBuilder.CacheEntryResult is EnvelopeProto.CacheEntryErrorType.CacheEntryResult.
 */
final class CacheEntryProto {
    private CacheEntryProto() {
    }

    interface CacheEntryBuilder extends EnvelopeProto.CacheEntryErrorType {
    }
}
