package unnamed;

import android.content.Context;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

/**
 * Stands in for the AppBrain ad SDK's lookup of ad units and of mediated networks' adapters (SDK
 * not served). Ads are off and no mediated network is bundled here: no ad id has an ad unit and
 * no network has an adapter.
 */
final class AdUnitResolver {
    private AdUnitResolver() {
    }

    /** The ad unit of an ad id in a format, or null. */
    static AdProtos.AdUnitProto getAdUnit(RequestProto adId, AdProtos.AdUnitProto.AdFormat format) {
        return null;
    }

    static AdProtos.AdUnitProto resolve(RequestProto adId, AdProtos.AdUnitProto.AdFormat format) {
        return getAdUnit(adId, format);
    }

    static BannerAdapter getBannerAdapter(MediationProtos.AdNetworkProto network) {
        return null;
    }

    static InterstitialAdapter getInterstitialAdapter(MediationProtos.AdNetworkProto network) {
        return null;
    }

    /** The parameters a network's adapter is loaded with. */
    static String getServerParams(MediationProtos.AdNetworkProto network, boolean firstPick) {
        return "";
    }

    /** A network's banner adapter. */
    abstract static class BannerAdapter extends MediatedBanners.Entry {
        BannerAdapter(AppBrainBannerAdapter adapter, String name) {
            super(adapter, name);
        }

        abstract boolean load(Context context, String serverParams, AppBrainBannerAdapter.a listener);

        abstract void destroy();
    }

    /** A network's interstitial adapter. */
    abstract static class InterstitialAdapter {
        final AppBrainInterstitialAdapter adapter;
        final String name;

        InterstitialAdapter(AppBrainInterstitialAdapter adapter, String name) {
            this.adapter = adapter;
            this.name = name;
        }

        abstract boolean load(Context context, String serverParams, AppBrainInterstitialAdapter.a listener);
    }
}
