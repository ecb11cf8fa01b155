/*
 * Adds settings, LED, HLS and file-listing calls to NetworkJsBridge. It keeps two pieces of state,
 * the LED mode and the allowed file suffixes. The suffix list decides isFileVisible, so no file is
 * visible until the page calls SetListFilesExt.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsJsBridge extends NetworkJsBridge {
    protected List<String> fileExtensions;
    private int ledMode;

    public SettingsJsBridge(WebViewWrapper webViewWrapper) {
        super(webViewWrapper);
        // The LED mode starts at 1 until SetLedIndicatorMode stores another value, which it does
        // with no range check.
        ledMode = 1;
        fileExtensions = new ArrayList<>();
    }

    @JavascriptInterface
    public void SetScreenSaverTime(int time) {
        // The screen-saver delay goes into settings under "ssaverDelay" unchanged.
        getSettings().put("ssaverDelay", time);
    }

    @JavascriptInterface
    public int SetSpeed(int speed) {
        getPlayer().setSpeed(speed);
        // Returns 0 whatever setSpeed does with the value.
        return 0;
    }

    @JavascriptInterface
    public void SetLedIndicatorMode(int mode) {
        ledMode = mode;
        logCall(mode);
    }

    @JavascriptInterface
    public String GetLedIndicatorState() {
        // levelBase and levelBlink are always 0; only mode follows the stored ledMode.
        return logCallResult(JsonUtils.getGson().b(new LedState(ledMode)));
    }

    @JavascriptInterface
    public String GetHLSInfo() {
        // Reports an empty variant list with currentVariant 0.
        return logCallResult(JsonUtils.getGson().b(new HlsInfo()));
    }

    static final class HlsInfo {
        @SerializedName("currentVariant")
        public int currentVariant;
        @SerializedName("variants")
        List<String> variants;

        private HlsInfo() {
            variants = new ArrayList<>();
        }
    }

    @JavascriptInterface
    public void SetListFilesExt(String extensions) {
        logCall(extensions);
        // Splits on single spaces, so "mp4 mkv" gives [mp4, mkv]. A double space, as in "mp4
        // mkv", also yields an empty entry, and an empty entry matches every path in isFileVisible
        // because any string ends with "".
        List<String> fileExtensions = (List<String>) sa.b(extensions)
                .a((se<String, String[]>) text -> text.split(" "))
                .a((se<Object[], List>) Arrays::asList)
                .a((sh<ArrayList>) ArrayList::new);
        this.fileExtensions = fileExtensions;
    }

    @JavascriptInterface
    public void SetScreenSaverImplUrl(String url) {
        logCall(url);
    }

    @JavascriptInterface
    public String DefaultTtxSubCharset() {
        return logCallResult("");
    }

    @JavascriptInterface
    public String ForceTtxSubCharset() {
        return logCallResult("");
    }

    @Override
    protected final boolean isFileVisible(String filePath) {
        boolean isExtensionAllowed = false;

        for (String extension : fileExtensions) {
            // A suffix with no dot matches any ending, so "mp4" also accepts "/a/xmp4"; an empty
            // list hides every file.
            if (filePath.endsWith(extension)) {
                isExtensionAllowed = true;
                break;
            }
        }

        return isExtensionAllowed;
    }

    static final class LedState {
        @SerializedName("mode")
        int mode = 0;

        @SerializedName("levelBase")
        int levelBase;

        @SerializedName("levelBlink")
        int levelBlink;

        LedState(int mode) {
            this.mode = mode;
            levelBase = 0;
            levelBlink = 0;
        }
    }
}
