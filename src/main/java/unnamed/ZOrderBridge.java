/*
 * Layer bridge that actually restacks views. Up and top bring the locator's upper layer to the
 * front and raise the fan; down and bottom bring the lower layer forward and lower it. The work is
 * posted to the main looper, so each move returns true before it has happened.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;

public class ZOrderBridge extends AbstractZOrderBridge {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ZOrderBridge(WebViewWrapper view) {
        super(view);
    }

    @Override
    @JavascriptInterface
    public int GETTER_id() {
        // Reports id 0 and, below, type 2, where AltZOrderBridge reports 1 for both.
        return logStubReturn(0);
    }

    @Override
    @JavascriptInterface
    public int GETTER_type() {
        return logStubReturn(2);
    }

    @Override
    @JavascriptInterface
    public boolean moveUp() {
        logStub();
        handler.post(() -> {
            // If the locator has no upper layer, nothing is brought forward, but setRaised still
            // runs.
            locator.getUpperLayer().ifPresent(View::bringToFront);
            getFan().setRaised(true);
        });
        return true;
    }

    @Override
    @JavascriptInterface
    public boolean moveDown() {
        logStub();
        handler.post(() -> {
            // Down brings the lower layer to the front rather than pushing the upper one back, so
            // what ends on top depends on which layers the locator returns.
            locator.getLowerLayer().ifPresent(View::bringToFront);
            getFan().setRaised(false);
        });
        return true;
    }

    @Override
    @JavascriptInterface
    public boolean moveTop() {
        logStub();
        handler.post(() -> {
            locator.getUpperLayer().ifPresent(View::bringToFront);
            getFan().setRaised(true);
        });
        return true;
    }

    @Override
    @JavascriptInterface
    public boolean moveBottom() {
        logStub();
        handler.post(() -> {
            locator.getLowerLayer().ifPresent(View::bringToFront);
            getFan().setRaised(false);
        });
        return true;
    }
}
