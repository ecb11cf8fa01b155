/*
 * Exposes a key-value store to the page with the shape of the Web Storage API, backed by
 * getLocalStorage; each call goes straight to that store.
 */
package unnamed;

import android.webkit.JavascriptInterface;
import com.annimon.stream.Stream;

public class StorageBridge extends EdlHostBase {
    public StorageBridge(WebViewWrapper view) {
        super(view);
    }

    @JavascriptInterface
    public void clear() {
        getLocalStorage().clear();
    }

    @JavascriptInterface
    public String key(int index) {
        // Walks the keys in the store's iteration order and returns the one at index, or an empty
        // string past the end. For example, with keys a and b, key(1) gives b and key(2) gives an
        // empty string.
        Object key = Stream.of(getLocalStorage().keys()).skip(((long)index)).findFirst().orElse("");
        Object[] logArgs = new Object[]{Integer.valueOf(index)};
        return ((String)key);
    }

    @JavascriptInterface
    public void setItem(String key, String value) {
        Object[] logArgs = new Object[]{key, value};
        getLocalStorage().put(key, value);
    }

    @JavascriptInterface
    public void removeItem(String key) {
        Object[] logArgs = new Object[]{key};
        getLocalStorage().remove(key);
    }

    @JavascriptInterface
    public String getItem(String key) {
        String value = getLocalStorage().get(key);
        Object[] logArgs = new Object[]{key};
        return value;
    }
}
