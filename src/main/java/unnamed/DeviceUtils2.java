/*
 * Static Android helpers that share one Wi-Fi multicast lock through a static field, measure the
 * default display, and split a locale string into language and country codes. releaseMulticastLock
 * acts only after acquireMulticastLock has left a held lock in that field.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

public class DeviceUtils2 {

  private static final String TAG = "faa";
  private static WifiManager.MulticastLock multicastLock;

  public static void acquireMulticastLock(Context c) {
    // A new lock is created only when none exists or the stored one is no longer held, so calls
    // made while the lock is held do nothing.
    if (multicastLock == null || !multicastLock.isHeld()) {
      WifiManager wifi =
          (WifiManager)
              c.getSystemService(
                  Context.WIFI_SERVICE);
      multicastLock = wifi.createMulticastLock("StbEmu MultiCast Lock");
      multicastLock.setReferenceCounted(true);
      multicastLock.acquire();
      Log.i(TAG, "Wi-Fi MultiCast Locked: " + multicastLock.isHeld());

      try {
        // The caller blocks for half a second after each new acquire; an interruption is logged,
        // not rethrown.
        Thread.sleep(500L);
      } catch (InterruptedException e) {
        ExceptionLogger.log(e);
      }
    }
  }

  public static void releaseMulticastLock() {
    if (multicastLock != null && multicastLock.isHeld()) {
      multicastLock.release();
    }
  }

  static DisplayMetrics getLargestDisplayMetrics(Context context) {
    DisplayMetrics metrics = new DisplayMetrics();
    Display display =
        ((WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE))
            .getDefaultDisplay();

    boolean simple = false;
    try {
      // getRealMetrics gives the full physical size; where that method is absent,
      // NoSuchMethodError sets the flag that falls back to getMetrics.
      display.getRealMetrics(metrics);
      new StringBuilder("Real display metrics: ").append(metrics.widthPixels).append("x")
          .append(metrics.heightPixels);
    } catch (NoSuchMethodError e) {
      simple = true;
    }

    if (simple) {
      display.getMetrics(metrics);
      new StringBuilder("Simple display metrics: ").append(metrics.widthPixels).append("x")
          .append(metrics.heightPixels);
    }

    // Keep whichever metrics report the larger size.
    DisplayMetrics metrics2 = new DisplayMetrics();
    display.getMetrics(metrics2);
    new StringBuilder("Compare display metrics: ").append(metrics2.widthPixels).append("x")
        .append(metrics2.heightPixels);
    // For example, real 1080x1920 against 1080x1794 keeps the real metrics; a larger width or
    // height in metrics2 replaces them.
    if (metrics2.widthPixels > metrics.widthPixels || metrics2.heightPixels > metrics.heightPixels) {
      metrics = metrics2;
    }
    return metrics;
  }

  public static String[] parseLocale(String loc) {
    try {
      String[] parts = loc.split("_");
      // For "en_US" this gives en and US; for "de" there is no underscore, so the country is
      // empty; parts after the second are ignored, and a null input reaches the catch below.
      Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(loc);
      return new String[] {locale.getLanguage(), locale.getCountry()};
    } catch (NullPointerException e) {
      return new String[] {"unknown", "unknown"};
    }
  }
}
