/*
 * Turns a cache key into an envelope entry. The key's request builder is handed, along with a
 * settings builder, to the subclass's configureRequest. The built request is then serialized as
 * the entry's payload, with the URL string as the entry's type. buildRequest and buildEntry always
 * use settings built with false, while buildRequestWithSettings lets a caller supply its own
 * settings.
 */
package unnamed;

public abstract class BuilderAdapter {
    final SettingsProvider settingsProvider = SettingsProvider.getInstance();

    public abstract void configureRequest(BaseRequestProto.MessageBuilder request,
                                          SettingsProto.MessageDataBuilder builder);

    public final EnvelopeProto.CacheEntryErrorType.CacheEntryResult buildRequest(CacheKey subRequest, String url) {
        return buildRequestWithSettings(subRequest, url, settingsProvider.buildSettings(false));
    }

    public final EnvelopeProto.CacheEntryErrorType.CacheEntryResult buildEntry(CacheKey subRequest, String url) {
        return buildRequest(subRequest, url);
    }

    final EnvelopeProto.CacheEntryErrorType.CacheEntryResult buildRequestWithSettings(CacheKey subRequest, String url,
                                                    SettingsProto.MessageDataBuilder builder) {
        // configureRequest edits this builder in place, so it runs before build() takes the bytes.
        BaseRequestProto.MessageBuilder request = subRequest.toBuilder();
        configureRequest(request, builder);
        EnvelopeProto.CacheEntryErrorType.CacheEntryResult result = EnvelopeProto.CacheEntryErrorType.newBuilder();
        result.setPayload(AdContent.fromBytes(request.build().toByteArray()));
        result.setType(url);
        return result;
    }
}
