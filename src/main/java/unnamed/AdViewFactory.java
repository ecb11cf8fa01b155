/*
 * Builds the view for one chosen ad once the available width and height are known. createView
 * measures the fit, picks the layout and display type, and folds them with the size index into a
 * template id that is sent in the click URL. It also wires a click handler that opens the store
 * and reports the click.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class AdViewFactory extends AdViewProvider {
  final Context context;
  final AdRequest request;
  final AdData ad;
  private final int displayType;
  private final int sizeIndex;
  private final AdLayouts.Layout adSizeType;
  private final boolean fixedSize;

  @Override
  public final AdViewProvider.Result createView(final int width, final int height) {
    // Fixed-size ads skip measuring and are always treated as a full fit.
    int measuredDisplayType = fixedSize ? AdViewProvider.Fit.FULL : measureFit(width, height);
    AdLayouts.Layout newAdSizeType;
    int newDisplayType;
    // A SMALL fit swaps in the compact layout with display type 7, and NONE returns null so no
    // view is made. Any other fit keeps the configured layout and display type.
    switch (measuredDisplayType) {
      case AdViewProvider.Fit.SMALL:
        newAdSizeType = AdLayouts.compactLayout;
        newDisplayType = 7;
        break;
      case AdViewProvider.Fit.NONE:
        return null;
      default:
        newAdSizeType = adSizeType;
        newDisplayType = displayType;
    }
    AdLayouts.Size adSize = AdLayouts.sizes[sizeIndex];
    // Example: display type 2 with size index 1 gives 2*1000 + 4096 + 1 = 6097, while a SMALL fit
    // with size index 0 gives 7000 + 4096 = 11096.
    final int templateId = newDisplayType * 1000 + 4096 + sizeIndex;
    ClickParams.Builder clickParams = new ClickParams.Builder().setTemplateId(templateId);
    if (request.placement != null) {
      clickParams.setPlacementId(request.placement.id);
      clickParams.setSource(SourceMapper.map(request.source));
    }
    final String url = ad.clickUrl + clickParams.toString();
    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        Activity activity = UiUtil.findActivity(context);
        String refAdId = ad.packageName;
        String pn = ad.storeTarget;
        boolean showIntent = ad.showIntent;
        String offerId = ad.offerId;
        int adType = ad.adType;
        // The store is opened first. The click is tracked only when showIntent is set, and the
        // request is notified of the click in every case.
        MarketUtil.openMarket(activity, pn,
            new MarketUtil.ClickInfo(showIntent, refAdId, url, offerId, adType));
        if (showIntent) {
          Tracker.getInstance().trackClick(refAdId, url, offerId);
        }
        request.notifyClicked();
      }
    };
    AdLayouts.Content adContent = new AdLayouts.Content(ad.title, ad.description, ad.buttonText,
        clickListener);

    // The image is resized to the view height. A result starting with "/" is a path, so
    // ServerConfig.imageHost is put in front to make it a full URL.
    String urlStr = ImageUrlUtil.resize(ad.imageUrl, height, ImageUrlUtil.Dimension.HEIGHT);
    if (urlStr.startsWith("/")) {
      urlStr = ServerConfig.imageHost + urlStr;
    }
    AdLayouts.ViewParams params = new AdLayouts.ViewParams(adContent, urlStr, adSize, width, height);
    View view = newAdSizeType.createView(context, params);
    return new AdViewProvider.Result(view, url);
  }

  AdViewFactory(Context context, int displayType, int sizeIndex,
      AdLayouts.Layout adSizeType, AdRequest req, AdData ad,
      boolean fixedSize) {
    this.context = context;
    this.displayType = displayType;
    this.sizeIndex = sizeIndex;
    this.adSizeType = adSizeType;
    this.request = req;
    this.ad = ad;
    this.fixedSize = fixedSize;
  }
}
