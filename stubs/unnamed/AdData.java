package unnamed;

/**
 * Stands in for the AppBrain ad SDK's view of one ad of the ad server's answer (SDK not served):
 * the fields of its index-th ad.
 */
final class AdData {
    final String title;
    final String description;
    final String buttonText;
    final String imageUrl;
    final String clickUrl;
    final String packageName;
    final String storeTarget;
    final boolean showIntent;
    final String offerId;
    final int adType;

    AdData(AdProtos.AdResponse response, int index) {
        AdProtos.AdResponse.Ad ad = response.ads.get(index);
        title = ad.title;
        description = ad.description;
        buttonText = ad.buttonText;
        imageUrl = ad.imageUrl;
        clickUrl = ad.clickUrl;
        packageName = ad.packageName;
        storeTarget = ad.storeTarget;
        showIntent = ad.showIntent;
        offerId = ad.offerId;
        adType = ad.adType;
    }
}
