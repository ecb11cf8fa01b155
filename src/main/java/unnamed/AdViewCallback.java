/*
 * Turns a server ad response into a view provider and hands the outcome to the wrapped callback.
 * An HTML response becomes a WebView-backed HtmlAdView whose click URL carries the placement
 * parameters. Otherwise TemplateSelector picks one ad, a template and layout are chosen from the
 * request, and an AdViewFactory is built to create the view later at its measured size.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

final class AdViewCallback implements ResultCallback2 {
  final ResultCallback2 callback;
  final Context context;
  final AdRequest request;

  @Override
  public final void onResult(Object respObj) {
    AdProtos.AdResponse resp = (AdProtos.AdResponse) respObj;
    AdViewProvider adView = null;
    if (resp != null) {
      if (resp.hasHtml()) {
        WebView wv = WebViewUtil.create(context);
        if (wv != null) {
          WebViewUtil.setup(wv);
          wv.loadData(resp.html, "text/html", "UTF-8");
          wv.addJavascriptInterface(new com.appbrain.a.c(UiUtil.findActivity(context), false,
              new HtmlAdListener(request, context), request.placement), "appbrain");
          ClickParams.Builder clickParams = new ClickParams.Builder();
          if (request.placement != null) {
            clickParams.setPlacementId(request.placement.id);
            clickParams.setSource(SourceMapper.map(request.source));
          }
          // The click URL is the response's clickUrl followed by the builder's parameters and then
          // "&html=1".
          String url = resp.clickUrl + clickParams.toString() + "&html=1";
          adView = new HtmlAdView(wv, url);
        }
      } else {
        if (resp.getAdCount() != 0) {
          TemplateSelector renderer = TemplateSelector.getInstance();
          int id = renderer.select(resp);
          if (id >= 0) {
            final AdData ad = new AdData(resp, id);
            AdLayouts.Layout adSizeType = request.layout;
            boolean fixedSize = adSizeType != null;
            int displayType;
            // A request with a fixed layout keeps that layout and uses display type 10; otherwise
            // the template id decides both the display type and the layout.
            if (fixedSize) {
              displayType = 10;
            } else {
              // Only template ids 0 to 3 are accepted. A request for 7 or -1 falls back to the
              // default, and so does a request for 2 when no image URL is present and
              // AdLayouts.needsImage(2) is true.
              int templateId = request.templateId;
              boolean hasOfferUrl = !TextUtils.isEmpty(ad.imageUrl);
              // Fall back to a default template if the requested one is invalid or needs a missing image
              if (templateId < 0 || templateId >= 4
                  || (!hasOfferUrl && AdLayouts.needsImage(templateId))) {
                templateId = AdLayouts.defaultTemplate(hasOfferUrl);
              }
              displayType = templateId;
              adSizeType = AdLayouts.layoutFor(templateId);
            }
            // Size variants apply only to sizeable layouts; any other layout is forced to size
            // index 0.
            int sizeIndex = adSizeType.sizeable ? request.sizeIndex : 0;
            adView = new AdViewFactory(context, displayType, sizeIndex, adSizeType,
                request, ad, fixedSize);
          }
        }
      }
    }
    // Reached on every path, so the wrapped callback is called exactly once. adView stays null for
    // a null response, a WebView that could not be created, an empty ad list, or a negative index
    // from select.
    callback.onResult(adView);
  }

  AdViewCallback(ResultCallback2 callback, Context context,
      AdRequest request) {
    this.callback = callback;
    this.context = context;
    this.request = request;
  }
}
