/*
 * Applies the fitted frame on the UI thread: FrameLayout margins at the centered position, with
 * the width and height scaled by clearCache. The scaled size and scale are read from the view when
 * the task runs.
 */
package unnamed;

import android.widget.FrameLayout;

final class ResizeLayoutRunnable implements Runnable {
    private final EmuWebView webView;
    private final int left;
    private final int top;

    @Override
    public final void run() {
        EmuWebView webView = this.webView;
        int left = this.left;
        int top = this.top;
        // -1 is match_parent, and it is replaced at once by the fitted width and height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.leftMargin = left;
        params.topMargin = top;
        params.width = webView.scaledWidth;
        params.height = webView.scaledHeight;
        webView.setLayoutParams(params);
        // scale as a percent. Example: scale 1.5 gives 150, applied only for scale methods 1 and
        // 2, where setupWebView turned overview mode off.
        int sc = (int) (webView.scale * 100.0D);
        if ((webView.getScaleMethod() == 1) || (webView.getScaleMethod() == 2)) {
            webView.setInitialScale(sc);
        }

        webView.requestLayout();
    }

    ResizeLayoutRunnable(EmuWebView webView, int left, int top) {
        this.webView = webView;
        this.left = left;
        this.top = top;
    }
}
