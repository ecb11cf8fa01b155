/*
 * Base JavaScript bridge for browser-window calls made by portal pages. Tab work is handed to the
 * UI thread through DeviceUtils.runOnUiThread, where the tab manager creates, selects or loads
 * tabs. openWebWindow rewrites "/home/web" paths against the current profile's portal URL and
 * either passes the result to DeviceUtils.openUrl or injects a window.open call into the host
 * page. Bookmark, media-player and mouse-mode calls only log.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import com.annimon.stream.function.Consumer;

public class WebWindowInterface extends WebWindowBridge {
   public WebWindowInterface(final WebViewWrapper webView) {
      super(webView);
   }

   @JavascriptInterface
   public void addBrowserBookmark() {
      logStub(new Object[0]);
   }

   @JavascriptInterface
   public String getCurrentTitle() {
      return (String)this.host.getTitle();
   }

   @JavascriptInterface
   public boolean IsWebWindowExist() {
      // Passes true as the default result to logStubReturn.
      return ((Boolean)logStubReturn(true, new Object[0])).booleanValue();
   }

   @JavascriptInterface
   public void LoadUrl(String url) {
      Object[] args = new Object[1];
      args[0] = url;
      // Builds an Intent that carries only the parsed URL and FLAG_ACTIVITY_NEW_TASK, with no
      // action, and routes it through intentHandler instead of starting an activity directly.
      Intent openWindow = new Intent();
      openWindow.setData(Uri.parse(url));
      openWindow.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.intentHandler.handleIntent(openWindow);
   }

   @JavascriptInterface
   public void openMediaPlayer(String folder, String name) {
      logStub(new Object[] {folder, name});
   }

   @JavascriptInterface
   public void openWebFavorites(String url, String media) {
      Object[] args = new Object[] {url, media};
      Context context = this.getContext();
      // Tab creation runs on the UI thread; on success the new tab is selected and focused, and
      // this method has returned before that work runs.
      DeviceUtils.runOnUiThread(context, (Runnable)(() -> {
         TabManager tabManager = this.getTabManager();
         tabManager.createTabWithUrl(context, url).ifPresent((Consumer) (Consumer<WebViewWrapper>) hostWebView -> {
            getTabManager().selectTab(hostWebView);
            hostWebView.requestFocus();
         });
      }));
   }

   @JavascriptInterface
   public void openWebWindow(String url) {
      // Defaults the target to "_blank", which makes the two-argument form pass the URL to
      // DeviceUtils.openUrl.
      this.openWebWindow(url, "_blank");
   }

   @JavascriptInterface
   public void openWebWindow(String url, String media) {
      Object[] args = new Object[] {url, media};
      try {
         // Parsed before the null check, so a missing profile or portal URL is caught and logged
         // below even when url is null.
         Uri db = Uri.parse(clock.getCurrentProfile().getPortalUrl());
         if (url == null) {
            return;
         } else {
            String cutUrl;
            // Absolute http, https and chrome URLs pass through unchanged; any other url has its
            // "/home/web" prefix rewritten, and a url without that prefix stays as it is.
            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("chrome://")) {
               // Resolve /home/web paths against the portal URL
               String scheme = db.getScheme();
               // With a content portal URI, the /home/web prefix is swapped for a fixed local-file
               // content root.
               if (url.startsWith("/home/web") && "content".equals(scheme)) {
                  Object[] localFileArgs = new Object[1];
                  localFileArgs[0] = db;
                  cutUrl = url.replace("/home/web", "content://com.telvovia.stb.emu.free.localfile");
               } else if (!url.endsWith("/")) {
                  String lastSegment = db.getLastPathSegment();
                  int segmentStart;
                  if (lastSegment != null) {
                     segmentStart = db.toString().indexOf(lastSegment);
                  } else {
                     // Without a last segment the whole portal URL serves as the base.
                     segmentStart = db.toString().length();
                  }

                  int segmentLength = segmentStart;
                  String query = db.getQuery();
                  Object[] debugArgs = new Object[2];
                  debugArgs[0] = Integer.valueOf(segmentLength);
                  debugArgs[1] = lastSegment;
                  String base = db.toString().substring(0,segmentLength);
                  cutUrl = url.replace("/home/web/", base.split("\\?")[0]) + (query != null ? "?" + query : "");
               } else {
                  // For a url ending in "/", the full portal URL plus "/" replaces "/home/web/".
                  cutUrl = url.replace("/home/web/", db.toString() + "/");
               }
            } else {
               cutUrl = url;
            }

            // A "_blank" target goes to DeviceUtils.openUrl; any other target is opened by
            // window.open inside the host page.
            if ("_blank".equals(media)) {
               DeviceUtils.openUrl(this.getContext(), cutUrl);
            } else {
               Object[] openArgs2 = new Object[] {cutUrl,db.toString()};
               Context context = this.getContext();
               DeviceUtils.runOnUiThread(context, (Runnable)(() -> {
                  try {
                     // Backslashes are escaped before quotes so the escapes added for quotes are
                     // not doubled, which keeps both values inside their single-quoted JavaScript
                     // strings.
                     this.host.loadUrl(String.format(
                         "javascript: window.open('%1$s', '%2$s', 'resizable=yes,scrollbars=yes,status=no,width=100,height=100')",
                         cutUrl.replace("\\", "\\\\").replace("'", "\\'"), media.replace("\\", "\\\\").replace("'", "\\'")
                     ));
                  } catch (Exception e) {
                     Logger.exception(e);
                  }
               }));
            }
            return;
         }
      } catch (Exception e) {
         // Any failure, including the profile lookup, is logged and the call simply returns.
         Logger.exception(e);
      }
   }

   @JavascriptInterface
   public void openDownloadManager(String url) {
      Object[] args = new Object[] {url};
      // Uses "downloadManager" as the target, so the URL is opened by window.open in the host
      // page.
      this.openWebWindow(url, "downloadManager");
   }

   @JavascriptInterface
   public void setVirtualMouseMode(boolean on) {
      logStub(new Object[] {Boolean.valueOf(on)});
   }

   @JavascriptInterface
   public void showBrowserBookmarks() {
      logStub(new Object[0]);
   }

   @JavascriptInterface
   public void showPortalWindow() {
      Context context = this.getContext();
      DeviceUtils.runOnUiThread(context, (Runnable) (() -> {
         TabManager manager = this.getTabManager();
         // Selects the tab given by getTabs, if any.
         manager.getTabs().ifPresent((Consumer) (Consumer<WebViewWrapper>) manager::selectTab);
      }));
   }

   @JavascriptInterface
   public boolean windowLoad(int winId, String url) {
      // The tab lookup and load run later on the UI thread, so true is returned whether or not
      // winId exists.
      DeviceUtils.runOnUiThread(this.getContext(), () ->
            this.getTabManager().getTab(winId).map(WebWindowMapper.INSTANCE).ifPresent(new UriLoader(url)));
      Object[] args = new Object[] {winId, url};
      return true;
   }
}
