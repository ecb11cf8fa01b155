/*
 * Runnable that layoutVideo posts to the UI thread. It recomputes the surface size and margins,
 * applies the display area, then redraws the web view.
 */
package unnamed;

final class LayoutRefreshTask implements Runnable {

    LayoutRefreshTask(BaseVideoPlayer player, WebViewWrapper webViewWrapper) {
        playerWrapper = player;
        view = webViewWrapper;
    }

    private final BaseVideoPlayer playerWrapper; private final WebViewWrapper view;

    @Override public final void run() {
        BaseVideoPlayer vlcPlayer = playerWrapper; WebViewWrapper playableWebView = view;
        vlcPlayer.updateVideoLayout();
        vlcPlayer.applyLayoutParams();
        playableWebView.invalidate();
    }
}
