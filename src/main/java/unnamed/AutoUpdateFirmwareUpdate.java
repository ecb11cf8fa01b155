/*
 * Adds the auto-update init call to the firmware bridge; its attribute string is only passed to
 * logStub, and everything else is inherited.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public class AutoUpdateFirmwareUpdate extends FirmwareUpdate {
    public AutoUpdateFirmwareUpdate(WebViewWrapper view) {
        super(view);
    }

    @JavascriptInterface
    public void setAutoUpdateInitAttr(String attributes) {
        logStub(new Object[]{attributes});
    }
}
