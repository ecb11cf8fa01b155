/*
 * Serves as the base for objects a WebView exposes to page script. The constructor keeps the host
 * wrapper and then has the host's tab-manager listener, as an ActivityInjector, fill the protected
 * dependency fields, so they are set before any subclass constructor body runs. Accessors read
 * further objects from the host through casts, __methods reports which methods page script may
 * call, and the stub helpers log calls that a subclass answers with a fixed value.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseBridge implements Initializable {
    protected NetworkInfo2 dispatcher;
    protected FileStorage network;
    protected StreamReader navigator;
    protected IntentHandler storage;
    protected SizeProvider scheduler;
    protected Hasher timer;
    protected ViewController locator;
    protected BoundService renderer;
    protected ItemsProvider resolver;
    protected ModuleCallback session;
    protected ServerConfig cache;
    protected SessionState config;
    protected MountRegistryApi gestures;
    protected AppComponent3 clock;
    protected NavigationRegistry sensor;
    protected WebViewWrapper host;

    public BaseBridge(WebViewWrapper webViewClient) {
        // The host is stored first because injection and the accessors go through it; the casts
        // below throw ClassCastException if the tab manager or its listener is of another type.
        this.host = webViewClient;
        ((ActivityInjector) ((TabManagerExt) webViewClient.getTabManager()).getListener()).inject(this);
    }

    protected final PlayerSession getPlayerSession() {
        return (PlayerSession) this.host.getTabChannel();
    }

    protected final Activity getActivity() {
        return this.host.getActivity();
    }

    protected final Context getContext() {
        return this.host.getContext();
    }

    protected final FileStorage getFileStorage() {
        return this.network;
    }

    protected final TabManager getTabManager() {
        return this.host.getTabManager();
    }

    protected final AbstractStbConfig getStbConfig() {
        return (AbstractStbConfig) this.host.getDownloader();
    }

    @TargetApi(17)
    private static String javascriptName(Method method) {
        // A present annotation gives the method name, and NoClassDefFoundError counts the method
        // as exposed too; any other exception is logged and, like a missing annotation, yields
        // null.
        try {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return method.getName();
            }
        } catch (NoClassDefFoundError th) {
            return method.getName();
        } catch (Exception e) {
            inj.b(e);
        }
        return null;
    }

    @JavascriptInterface
    public String __methods() {
        dzn gson = JsonUtils.getGson();
        List arrayList = new ArrayList();
        // getMethods returns every public method, inherited ones included; from API 17 only
        // annotated names are kept, and below it all names are kept, Object's such as toString
        // too.
        for (Method method : getClass().getMethods()) {
            if (Build.VERSION.SDK_INT >= 17) {
                String javascriptName = javascriptName(method);
                if (javascriptName != null) {
                    arrayList.add(javascriptName);
                }
            } else {
                arrayList.add(method.getName());
            }
        }
        return (String) gson.b(arrayList);
    }

    @JavascriptInterface
    public String __noSuchMethod__(String methodName, String params) {
        inj.c("__noSuchMethod__(%1$s, %2$s)", methodName, params);
        // A call to an unknown name is only logged, and the params string comes back unchanged.
        return params;
    }

    @Override
    public void init() {
    }

    @Override
    public void release() {
    }

    protected static <T> T logStubReturn(T result, Object... args) {
        // frame of the bridge method that called this helper
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        inj.a(fileTag(stackTraceElement)).a("[STUB:%d]: %s(%s) -> %s", Integer.valueOf(stackTraceElement.getLineNumber()), stackTraceElement.getMethodName(), TextUtils.join(", ", args), result);
        return result;
    }

    protected static void logStub(Object... objArr) {
        // frame of the bridge method that called this helper
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        inj.a(fileTag(stackTraceElement)).a("[STUB:%d]: %s(%s)", Integer.valueOf(stackTraceElement.getLineNumber()), stackTraceElement.getMethodName(), TextUtils.join(", ", objArr));
    }

    private static String fileTag(StackTraceElement stackTraceElement) {
        return stackTraceElement.getFileName().replace(".java", "");
    }
}
