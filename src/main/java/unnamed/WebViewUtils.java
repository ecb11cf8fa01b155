package unnamed;

import android.os.Build;
import android.webkit.WebView;

import java.io.IOException;
import java.io.PushbackInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class containing static utility methods for doing things like determining charsets
 */
public final class WebViewUtils {
    /**
     * DOTALL lets the trailing .* cover the rest of a multi-line document; leading whitespace is
     * allowed before the tag.
     */
    private static final Pattern htmlStartPattern = Pattern.compile("^\\s*<(?:!doctype|html|head|script).*", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

    /**
     * Group 2 holds a quoted charset value; the unquoted branch captures nothing, so group 2 can
     * be null.
     */
    static final Pattern charsetPattern = Pattern.compile("(?:.*?<meta[ ]+(?:[^>]*|)(charset=['\" ]*([^'\"> ][^'\">]+[^'\"> ])['\" ]*|charset=[ ]*(?:[^'\"> ][^'\">]+[^'\"> ]))(?:[^>]*|)>.*?)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * checks if given string may be a html page
     * @param string string to check
     * @return returns true if string is starting with a html-like tag like {@code <html }, {@code <!doctype },{@code <script }, {@code <head }
     */
    static boolean isHtml(String string) {
        // matches() needs the whole input to match, and the trailing .* makes that succeed
        // whenever the start fits.
        return htmlStartPattern.matcher(string).matches();
    }

    /**
     * reads first twenty bytes from stream and resets stream to old state
     *
     * @param is stream to read from
     * @return string of first twenty bytes of given stream.
     * @throws IOException
     */
    static String peekHeader(PushbackInputStream is) throws IOException {
        byte[] bytes = new byte[20];
        // A single read may return fewer than 20 bytes even before the end of the stream, or -1 at
        // the end.
        int read = is.read(bytes);
        if (read < 20) {
            Logger.warn("Stream length is less then 20 bytes!");
        }
        // Push back only the bytes that were actually read
        int length = Math.max(read, 0);
        if (length > 0) {
            is.unread(bytes, 0, length);
        }
        // Decodes with the platform default charset.
        return new String(bytes, 0, length);
    }

    /**
     * returns proper charset encoding from contentType meta tag from html string
     * or defaultCharset, if no charset is defined,
     *
     *
     * @param htmlString    the html file as a string
     * @param defaultCharset String charset
     * @return proper charset as String.
     */
    static String extractCharset(String htmlString, String defaultCharset) {
        String charset = defaultCharset;
        Matcher matcher = charsetPattern.matcher(htmlString);
        // groupCount is fixed by the pattern at 2, so this only checks find; the result may be
        // null when the value was unquoted.
        if (matcher.find() && matcher.groupCount() == 2) {
            charset = matcher.group(2);
        }
        return charset;
    }

    /**
     * Sets the proxy for a web view through reflection on hidden platform classes.
     *
     * @param webView   the webview for which the proxy hast to be set
     * @param proxyInfo null or the proxy host and port.
     */
    static void applyProxy(WebView webView, NamedCount proxyInfo, String exclusionList) {
        try {
            // Every lookup below uses hidden platform classes; where they are absent the first
            // lookup throws and the proxy stays as it was.
            Class proxyPropertiesClass = Class.forName("android.net.ProxyProperties");
            Class browserFrameClass = Class.forName("android.webkit.BrowserFrame");
            Class webViewClass = Class.forName("android.webkit.WebView");
            Class webViewCoreClass = Class.forName("android.webkit.WebViewCore");
            Class jWebCoreJavaBridgeClass = Class.forName("android.webkit.JWebCoreJavaBridge");
            Constructor proxyPropertiesConstructor = proxyPropertiesClass.getConstructor(new Class[]{String.class, Integer.TYPE, String.class});
            Object webViewCoreInstance;
            // From Jelly Bean on, the core object lives on WebViewClassic and must be reached
            // through fromWebView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class webViewClassicClass = Class.forName("android.webkit.WebViewClassic");
                Method fromWebViewMethod = webViewClassicClass.getDeclaredMethod("fromWebView", new Class[]{webViewClass});
                Object objWebViewClassic = fromWebViewMethod.invoke(null, webView);
                Field mWebViewCoreField = webViewClassicClass.getDeclaredField("mWebViewCore");
                webViewCoreInstance = DeviceUtils.readField(mWebViewCoreField, objWebViewClassic);
            } else {
                Field mWebViewCoreField = webViewClass.getDeclaredField("mWebViewCore");
                webViewCoreInstance = DeviceUtils.readField(mWebViewCoreField, webView);
            }
            Field mBrowserFrameField = webViewCoreClass.getDeclaredField("mBrowserFrame");
            Object mBrowserFrameInstance = DeviceUtils.readField(mBrowserFrameField, webViewCoreInstance);
            Field sJavaBridgeField = browserFrameClass.getDeclaredField("sJavaBridge");
            // sJavaBridge is static, so the frame instance passed to the read does not choose
            // which bridge is returned.
            Object sJavaBridgeInstance = DeviceUtils.readField(sJavaBridgeField, mBrowserFrameInstance);
            Method updateProxyInstanceMethod = jWebCoreJavaBridgeClass.getDeclaredMethod("updateProxy", new Class[]{proxyPropertiesClass});


            if (updateProxyInstanceMethod != null && proxyPropertiesConstructor != null) {
                if (proxyInfo != null) {
                    Object proxyPropertiesInstance = proxyPropertiesConstructor.newInstance(
                            proxyInfo.label,
                            proxyInfo.count,
                            exclusionList);

                    updateProxyInstanceMethod.invoke(sJavaBridgeInstance, proxyPropertiesInstance);
                } else {
                    // A null host with port 0 clears any proxy that was set earlier.
                    Object proxyPropertiesInstance = proxyPropertiesConstructor.newInstance(null, 0, null);
                    updateProxyInstanceMethod.invoke(sJavaBridgeInstance, proxyPropertiesInstance);
                }
            }
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // Hidden classes or methods are missing on this platform; the proxy is left unchanged.
        } catch (InvocationTargetException e) {
            // Errors raised inside the hidden calls are logged rather than rethrown, so callers
            // never see them.
            Logger.logError(e);
        } catch (NoSuchFieldException e) {
            Logger.logError(e);
        } catch (IllegalAccessException e) {
            Logger.logError(e);
        } catch (InstantiationException e) {
            Logger.logError(e);
        }
    }
}
