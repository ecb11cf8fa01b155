/*
 * Extends the web-window bridge with window-id based calls for page JavaScript: opening, listing,
 * showing, hiding, closing, resizing and querying tabs. These calls arrive on the JavaScript
 * bridge thread, so tab changes are posted to the main looper through handler, run with
 * DeviceUtils.runOnUiThreadBlocking, or scheduled on MainScheduler and awaited with blockingGet
 * when a result has to be returned. Window ids are the tabs' web-view ids, and -1 marks a window
 * that was not created or the absence of a tab. The deprecated overrides only delegate to the
 * parent, and many other calls only log.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;

public class WebFaceWindowInterface extends WebWindowInterface {
    /**
     * Bound to the main looper so posted tab changes run on the UI thread; posting returns at
     * once.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public WebFaceWindowInterface(WebViewWrapper webView) {
        super(webView);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void addBrowserBookmark() {
        super.addBrowserBookmark();
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void closeWebWindow() {
        super.closeWebWindow();
    }

    @JavascriptInterface
    public boolean closeWindow(int windowId) {
        // The tabs change on the main looper only.
        this.handler.post(() -> this.getTabManager().closeTab(windowId));
        Object[] args = new Object[]{windowId};
        // Returns true before the posted close has run, even for an unknown id.
        return true;
    }

    @JavascriptInterface
    public String getCurrWebUrl() {
        Observable stream = Observable.just(Integer.valueOf(1))
                .observeOn(MainScheduler.instance())
                .map(new CurrentUrlFetcher(this))
                .map((io.reactivex.functions.Function<String, String>) url -> url.replaceAll("file://", ""));
        // Blocks the bridge thread until the main thread answers; single("") would give "" for an
        // empty stream.
        return (String) stream.single("").blockingGet();
    }

    final String currentUrl() throws Exception {
        // Read by CurrentUrlFetcher on the main scheduler.
        return this.host.getUrl();
    }

    @JavascriptInterface
    public String GetFocusedInputInfo() {
        // Returns a newly constructed UiElementInfo serialised by its toString, passed through
        // logStubReturn.
        return this.logStubReturn(new UiElementInfo().toString(), new Object[0]);
    }

    @JavascriptInterface
    public void InitWebWindow(String arg0, String arg1) {
        this.logStub(new Object[]{arg0, arg1});
    }

    @JavascriptInterface
    public void InitWebWindow(String arg0) {
        this.logStub(new Object[]{arg0});
    }

    @JavascriptInterface
    public void initWebWindow(String arg0) {
        this.logStub(new Object[]{arg0});
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void InitWebWindow() {
        super.InitWebWindow();
    }

    @JavascriptInterface
    public boolean IsScreenSaverWindowExist() {
        // Passes false as the default result to logStubReturn.
        return (Boolean) this.logStubReturn(false, new Object[0]);
    }

    @JavascriptInterface
    public boolean IsWebVkWindowExist() {
        return (Boolean) this.logStubReturn(false, new Object[0]);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void openDownloadManager(String url) {
        super.openDownloadManager(url);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void openMediaPlayer(String folder, String name) {
        super.openMediaPlayer(folder, name);
    }

    @JavascriptInterface
    public void openWebCfgPortal(String area) {
        this.logStub(new Object[]{area});
    }

    @JavascriptInterface
    public int openWebFace(String url) {
        Object[] callArgs = new Object[]{url};
        int windowId = -1;
        try {
            // Paths under /home/web do not open a tab: the url query parameter is decoded and
            // started as an ACTION_VIEW activity, and the returned id stays -1.
            if (url.startsWith("/home/web")) {
                String realUrl = new URL("file://" + url).getQuery();
                String[] pairs = realUrl == null ? new String[0] : realUrl.split("&");
                HashMap<String, String> args = new HashMap<>();
                for (String pair : pairs) {
                    // A pair must split into exactly two parts; "a=b=c" or a bare "a" is logged
                    // and skipped, so a url value containing a raw "=" is dropped.
                    String[] param = pair.split("=");
                    if (param.length == 2) {
                        args.put(param[0], param[1]);
                    } else {
                        Logger.debug("Incorrect query param length (%s): -> %d", pair, Integer.valueOf(param.length));
                    }
                }

                if (args.containsKey("url")) {
                    String urlValue = URLDecoder.decode(args.get("url"), "utf-8");
                    Object paramArray[] = new Object[] {urlValue};
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlValue));
                    this.getContext().startActivity(intent);
                } else {
                    Logger.debug("URL param not found!", new Object[0]);
                }
            } else {
                Context mContext = this.getContext();
                // Creates the tab and blocks until its window ID is known
                EmitterSource source = emitter -> emitter.emit(getTabManager().createTabWithUrl(mContext, url));
                Maybe created = Observable.create(source).firstElement();
                RxScheduler scheduler = MainScheduler.instance();
                // subscribeOn makes the tab creation run on the main scheduler while this thread
                // waits below.
                Maybe scheduled = created.subscribeOn(scheduler);
                // An empty Optional from createTabWithUrl becomes an empty Maybe, and a present
                // tab becomes a Maybe holding it.
                io.reactivex.functions.Function unwrapper = (io.reactivex.functions.Function<Optional, MaybeSource>) tab -> {
                    if (tab.isPresent()) {
                        Object value = tab.get();
                        return Maybe.just(value);
                    }
                    return Maybe.empty();
                };
                Maybe unwrapped = scheduled.flatMap(unwrapper);
                io.reactivex.functions.Function idMapper = (io.reactivex.functions.Function<WebViewWrapper, Integer>) WebViewWrapper::getWebViewId;
                Maybe ids = unwrapped.map(idMapper);
                // Blocks until the main scheduler has created the tab and its web-view id is
                // mapped.
                windowId = (Integer) ids.blockingGet();
                // A negative id counts as a failed creation and is thrown as an
                // IllegalStateException, which this method does not catch.
                if (windowId < 0) {
                    Logger.error("Window ID is %d", Integer.valueOf(windowId));
                    throw new IllegalStateException("Window ID cannot be < 0, but it is " + windowId);
                }
            }
        } catch (MalformedURLException | UnsupportedEncodingException e) {
            // A malformed path or an unsupported encoding is logged and -1 is returned.
            Logger.exception(e);
        }
        Object[] resultArgs = new Object[]{windowId};
        return windowId;
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void openWebFavorites(String url, String media) {
        super.openWebFavorites(url, media);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void openWebWindow(String url) {
        super.openWebWindow(url);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void openWebWindow(String url, String media) {
        super.openWebWindow(url, media);
    }

    @JavascriptInterface
    public void raiseWebFaceWindow() {
        this.logStub(new Object[0]);
    }

    @JavascriptInterface
    public void raiseWebWindow() {
        this.logStub(new Object[0]);
    }

    @JavascriptInterface
    public void resizeWebWindow(int x, int y, int width, int height) {
        Object[] args = new Object[]{x, y, width, height};
        // Sets the host's size from width and height, then its position from x and y; no window id
        // is involved.
        this.host.setSize(width, height);
        this.host.setPosition(x, y);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void setBookmarkImplUrl(String url) {
        super.setBookmarkImplUrl(url);
    }

    @JavascriptInterface
    public void setVirtualKeyboardInitAttr(String mode) {
        this.logStub(new Object[]{mode});
        // Stored in the window settings under "keyboard" after logging.
        this.getWindowSettings().putString("keyboard", mode);
    }

    @JavascriptInterface
    public void setWebFaceInitAttr(String attr) {
        this.logStub(new Object[]{attr});
        // Stored in the window settings under "web-face" after logging.
        this.getWindowSettings().putString("web-face", attr);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void showBrowserBookmarks() {
        super.showBrowserBookmarks();
    }

    @JavascriptInterface
    public void SetFocusedInputText(String text) {
        this.logStub(new Object[]{text});
    }

    @JavascriptInterface
    public void SetVirtualKeyboardCoord(String arg0, int arg1, int arg2) {
        this.logStub(new Object[]{arg0, Integer.valueOf(arg1), Integer.valueOf(arg2)});
    }

    @JavascriptInterface
    public void SetVirtualKeyboardCoord(String arg0) {
        this.logStub(new Object[]{arg0});
    }

    @JavascriptInterface
    @Deprecated
    public void VkSetFocus(boolean focus) {
        Object[] args = new Object[]{focus};
        // Requests focus on the tab given by getAllTabs, if there is one.
        this.getTabManager().getAllTabs().ifPresent((Consumer<WebViewWrapper>) WebViewWrapper::requestFocus);
    }

    @JavascriptInterface
    public int windowActive() {
        TabManager manager = this.getTabManager();
        // The tab from getAllTabs is cast to EmuWebView and its web-view id returned, or -1 when
        // there is no tab.
        Object localInt = manager.getAllTabs().map((Function) (Function<WebViewWrapper, EmuWebView>) wrapper -> (EmuWebView) wrapper).map((Function) (Function<EmuWebView, Integer>) EmuWebView::getWebViewId).orElse(-1);
        return (Integer) localInt;
    }

    @JavascriptInterface
    public boolean windowAttr(int winId, String attr) {
        Object[] args = new Object[]{winId, attr};
        // Returns true for any id and attribute without changing anything.
        return true;
    }

    @JavascriptInterface
    public boolean windowClose(int winId) {
        this.handler.post(() -> this.getTabManager().closeTab(winId));
        Object[] args = new Object[]{winId};
        return true;
    }

    @JavascriptInterface
    public boolean windowHide(int winId) {
        Object[] callArgs = new Object[]{winId};
        boolean result = true;
        Object[] resultArgs = new Object[]{winId};
        // Window 1 is never hidden, though true is still returned; other ids are hidden later
        // through setWindowVisible.
        if (winId != 1) {
            this.setWindowVisible(winId, false);
        }

        return result;
    }

    @JavascriptInterface
    public void hideWindow(int winId) {
        Object[] args = new Object[]{winId};
        // Unlike windowHide, this call also hides window 1.
        this.setWindowVisible(winId, false);
    }

    @JavascriptInterface
    public String windowInfo(int winId) {
        // Keeps its default values if winId matches no tab.
        WindowAttributes attrs = new WindowAttributes();
        // Blocks until the UI thread has read the tab's URL and visibility, so attrs is filled in
        // before it is serialised.
        DeviceUtils.runOnUiThreadBlocking(() -> this.getTabManager().getTab(winId).ifPresent(tab -> {
            attrs.url = tab.getUrl();
            attrs.visible = ((View) tab).getVisibility() == View.VISIBLE;
        }));
        Object[] args = new Object[]{winId};
        return this.logStubReturn(attrs.toString(), args);
    }

    final void setWindowVisible(int winId, boolean visible) {
        // Runs on the main looper after the caller has returned: showing selects the tab at winId,
        // and hiding calls removeTabAt.
        this.handler.post(() -> {
            if (visible) {
                this.getTabManager().selectTabAt(winId);
            } else {
                this.getTabManager().removeTabAt(winId);
            }

        });
    }

    @JavascriptInterface
    public int windowInit(String initValues) {
        Object[] callArgs = new Object[]{initValues};
        WindowAttributes windowAttr = JsonUtils.getGson().fromJson(initValues, WindowAttributes.class);
        // Carries the id out of the UI-thread lambda and stays -1 if no tab was created.
        AtomicInteger windowrId = new AtomicInteger(-1);
        Context context2 = this.getContext();
        // Waits for the UI thread, so windowrId is set before it is read below.
        DeviceUtils.runOnUiThreadBlocking(() -> {
            Optional<WebViewWrapper> tab = this.getTabManager().createTabWithUrl(context2, windowAttr.url);
            tab.map((Function<WebViewWrapper, Integer>) WebViewWrapper::getWebViewId).ifPresent(windowrId::set);
        });
        Object[] resultArgs = new Object[]{windowrId.get()};
        return windowrId.get();
    }

    @JavascriptInterface
    public String windowList() {
        WindowList windowList = new WindowList();
        // A copy: the main looper may change the tabs meanwhile.
        Stream.of(new ArrayList<>(this.getTabManager().getTabList())).forEach(tab -> {
            // Ids follow the order of the copied tab list and are serialised by
            // WindowList.toString.
            windowList.list.add(Integer.valueOf(tab.getWebViewId()));
        });
        return windowList.toString();
    }

    @JavascriptInterface
    public boolean windowShow(int winId) {
        // Shows the window later on the main looper and returns true at once.
        this.setWindowVisible(winId, true);
        Object[] args = new Object[]{winId};
        return true;
    }
}
