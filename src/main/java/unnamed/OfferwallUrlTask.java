/*
 * Builds the offerwall page URL on a background task and loads it into the owner's web view.
 * doInBackground2 fills an ad request from the screen orientation, the view's source, optional
 * extras, the ad id and a tag. It wraps that request through the owner's urlBuilder with settings
 * built with true, then appends the encoded data parameter to baseUrl. onPostExecute schedules the
 * loading-overlay timeout and loads the URL.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

final class OfferwallUrlTask extends BackgroundTask {
    final OfferwallView owner;
    final Bundle args;
    final InterstitialConfig interstitialConfig;

    @Override
    protected final Object doInBackground2() {
        AdMediationProto.AdRequest.Builder builder = AdMediationProto.AdRequest.newBuilder();
        builder.setOrientation(owner.context.getResources().getConfiguration().orientation);
        builder.setSource(owner.source);
        // -1 marks a missing "bt" extra, so the field is left unset.
        int timingEventType = args.getInt("bt", -1);
        if (timingEventType != -1) {
            builder.setTimingEventType(timingEventType);
        }
        if (args.containsKey("bo")) {
            builder.setBo(args.getBoolean("bo"));
        }
        if (interstitialConfig.adId != null) {
            builder.setAdId(interstitialConfig.adId.id);
        }
        String tag = "frag";
        if (owner.isDestroyed()) {
            tag = "full";
        }
        String adTag = interstitialConfig.tag;
        // An existing tag gets the suffix joined with "&": tag "x" on a live view gives "x&frag",
        // and an empty tag gives just "frag".
        builder.setTag(!TextUtils.isEmpty(adTag) ? adTag + "&" + tag : tag);
        DebugLog.log("baseUrl built");
        // "&" is used as the separator when baseUrl already has a query, otherwise "?", giving for
        // example base?data=....
        return owner.baseUrl + (owner.baseUrl.contains("?") ? "&" : "?")
                + OfferwallView.buildDataParam(owner.urlBuilder.buildRequestWithSettings(builder.build(), "ow",
                        owner.urlBuilder.settingsProvider.buildSettings(true)));
    }

    OfferwallUrlTask(OfferwallView adDialog, Bundle args, InterstitialConfig interstitialConfig) {
        super();
        this.owner = adDialog;
        this.args = args;
        this.interstitialConfig = interstitialConfig;
    }

    @Override
    protected final void onPostExecute(Object o) {
        // The result is always the String returned by doInBackground2.
        String url = (String) o;
        // Hide the loading view after 2.5 seconds in case the page progress never passes the threshold.
        owner.loadingView.postDelayed(new HideLoadingRunnable(this), 2500);
        owner.webView.loadUrl(url);
    }
}
