package unnamed;

/**
 * Stands in for the AppBrain ad SDK's request of a banner's ad (SDK not served): its placement
 * (an ad id), source, design (layout or template) and size. The app shows no banner, so none is
 * made and a click has no one to tell.
 */
final class AdRequest {
    RequestProto placement;
    AdMediationProto.AdType source;
    AdLayouts.Layout layout;
    int templateId;
    int sizeIndex;

    void notifyClicked() {
    }
}
