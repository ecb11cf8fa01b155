/*
 * Covers tab management: attaching the container, creating tabs for URIs or for windows the page
 * opens, switching, closing, pausing and resuming tabs, and routing keyboard input to the active
 * tab. Each comment names the TabManager member the call maps to, so changing that member changes
 * the matching call. The two attach overloads differ by argument type: a component wires in the
 * injection graph, a tab switches which tab is active. After reset, ids start again at 1.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import java.net.URI;
import com.annimon.stream.Optional;

/**
 * The tab manager under the names its callers use (MainActivity, PortalChromeClient,
 * RemoteKeyHandler, RemoteControlPresenter). TabManagerExt extends it; WebViewManager hands each
 * call to the TabManager member that does the work.
 */
public interface KeyboardHelper {

    /** attachToContainer: tabs are added to this container. */
    void attachTo(FrameLayout container);

    /** createTabForUri: a new tab loading the URI. */
    WebViewWrapper createSource(Context context, URI uri);

    /** setListener: the activity graph that injects new tabs and their bridges. */
    void attach(ActivityComponent component);

    /** selectTab: makes the tab the active one. */
    void attach(WebViewWrapper tab);

    /** closeAll: closes every tab; the next tab gets id 1. */
    void reset();

    /** restoreTabs: JavaScript back on for tab 1. */
    void resume();

    /** pauseAll: raises and focuses the active tab. */
    void release();

    /** getInputHandlers: the active tab's input handler. */
    Optional<InputHandler> getInputHandler();

    /** getInputHandler, under the name the toolbar buttons call. */
    default Optional<InputHandler> getKeyHandler() {
        // A default method, so implementations supply only getInputHandler, and both names always
        // give the same result.
        return getInputHandler();
    }

    /** resumeAll: every tab lays itself out again. */
    void onSystemUiVisibilityChanged();

    /** Shows the soft keyboard for the active tab. */
    void showKeyboard();

    /** createTab: a new tab for a window the page opens. */
    WebViewWrapper createView(Context context);

    /** selectTab: makes a window the page opened the active tab. */
    void register(EmuWebView tab);

    /** closeTab: closes the tab with this id. */
    void remove(int id);

    /** The active tab (getAllTabs). */
    sa<WebViewWrapper> e();
}
