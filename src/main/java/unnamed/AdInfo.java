/*
 * Captures an immutable snapshot of one entry in a mediation ad response. Each per-entry field is
 * read at the given index, while the test flag and response id are shared by every entry of the
 * same response.
 */
package unnamed;

/**
 * Information about an ad.
 */
public final class AdInfo {
    public final String networkName;
    public final String adapterName;
    public final String adUnitId;
    public final String appId;
    public final String placement;
    public final String extras;
    public final String configData;
    public final int weight;
    public final boolean testMode;
    public final String responseId;

    public AdInfo(AdMediationProto.AdResponse adResponse, int subResponseIndex) {
        this.networkName = adResponse.getNetworkName(subResponseIndex);
        this.adapterName = adResponse.getAdapterName(subResponseIndex);
        this.adUnitId = adResponse.getAdUnitId(subResponseIndex);
        this.appId = adResponse.getAppId(subResponseIndex);
        this.placement = adResponse.getPlacement(subResponseIndex);
        this.extras = adResponse.getExtras(subResponseIndex);
        // The weight list may be shorter than the other per-entry lists. An index past its end
        // gives weight 0: for example, index 2 with only two weights yields 0.
        this.weight = adResponse.getWeightCount() > subResponseIndex ? adResponse.getWeight(subResponseIndex) : 0;
        this.testMode = adResponse.testMode;
        this.responseId = adResponse.responseId;
        // With no configs at all, the data comes from the default Config instance; otherwise the
        // config at the same index is used.
        this.configData = ((adResponse.configs.size() == 0 ? AdMediationProto.Config.getDefaultInstance() : (AdMediationProto.Config) adResponse.configs.get(subResponseIndex))).data;
    }
}
