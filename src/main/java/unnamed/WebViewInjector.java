/*
 * Static setters that each fill one EmuWebView field from outside the view. ProxyWebViewClient's
 * constructor reads config, so setSettings has to run before a client is created for that view.
 */
package unnamed;

public final class WebViewInjector {
   public static void setPlayer(EmuWebView webView, ModuleInterface firmwareObject) {
      webView.firmware = firmwareObject;
   }

   public static void setJsBridge(EmuWebView webView, PlayerSettings object) {
      webView.settings = object;
   }

   public static void setSettings(EmuWebView webView, ProfileData settings) {
      webView.config = settings;
   }

   public static void setModule(EmuWebView webView, NavigationRegistry navigationModule) {
      webView.pageFactory = navigationModule;
   }

   public static void setService(EmuWebView webView, AppComponent3 service) {
      webView.clientConfig = service;
   }
}
