package unnamed;

/**
 * Stands in for the AppBrain ad SDK's mapping of an ad's source to the number a click reports (SDK
 * not served): the source's own number, 0 when there is none.
 */
final class SourceMapper {
    private SourceMapper() {
    }

    static int map(AdMediationProto.AdType source) {
        return source == null ? 0 : source.number;
    }
}
