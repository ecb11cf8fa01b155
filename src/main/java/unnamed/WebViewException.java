/*
 * Unchecked Android runtime exception that carries only a message.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class WebViewException extends AndroidRuntimeException {
    public WebViewException(String message) {
        super(message);
    }
}
