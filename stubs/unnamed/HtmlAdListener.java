package unnamed;

import android.content.Context;

/**
 * Stands in for the AppBrain ad SDK's listener of an HTML ad's page (SDK not served): a click
 * reaches the ad's request; closing and the offer wall do nothing, since the app shows no ad.
 */
final class HtmlAdListener implements com.appbrain.a.c.a {
    private final AdRequest request;

    HtmlAdListener(AdRequest request, Context context) {
        this.request = request;
    }

    @Override
    public void a() {
        request.notifyClicked();
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }
}
