/*
 * Exposes time-shift calls to page JavaScript through @JavascriptInterface methods. The folder,
 * the maximum duration and the on/off state are saved in the primary settings store under
 * "ts_path", "ts_time" and "ts_on". Every other call only logs its arguments, and the
 * int-returning ones pass 0 as the default result to logStubReturn.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public class TimeShiftInterface extends SettingsBridgeBase {
   public String folderName;

   public TimeShiftInterface(final WebViewWrapper webView) {
      super(webView);
      this.folderName = "TimeShift";
   }

   @JavascriptInterface
   public void SetTimeShiftFolder(String path) {
      this.logStub(new Object[]{path});
      this.getPrimary().putString("ts_path", path);
   }

   @JavascriptInterface
   public void SetTimeShiftDurationMax(int duration) {
      this.logStub(new Object[]{Integer.valueOf(duration)});
      // Shares the "ts_time" key with SetMaxDuration, so whichever of the two is called last
      // decides the stored value.
      this.getPrimary().putInteger("ts_time", duration);
   }

   @JavascriptInterface
   public void SetMaxDuration(int duration) {
      this.logStub(new Object[]{Integer.valueOf(duration)});
      this.getPrimary().putInteger("ts_time", duration);
   }

   @JavascriptInterface
   public int TimeShiftEnter(int unk) {
      // logStubReturn yields an Object; the Number cast and intValue turn it into the int that
      // JavaScript receives.
      return ((Number)this.logStubReturn(0, new Object[]{Integer.valueOf(unk)})).intValue();
   }

   @JavascriptInterface
   public int TimeShiftExit() {
      return ((Number)this.logStubReturn(0, new Object[0])).intValue();
   }

   @JavascriptInterface
   public int TimeShiftExitAndSave(String url, String unk) {
      return ((Number)this.logStubReturn(0, new Object[]{url, unk})).intValue();
   }

   @JavascriptInterface
   public int TimeShiftExitAndSaveDuration(String url, String unk, int unk2) {
      return ((Number)this.logStubReturn(0, new Object[]{url, unk, Integer.valueOf(unk2)})).intValue();
   }

   @JavascriptInterface
   public void ExitTimeShiftAndSaveDuration(String arg0, int arg1) {
      this.logStub(new Object[]{arg0, Integer.valueOf(arg1)});
   }

   @JavascriptInterface
   public void SetTimeShiftSlidingMode(int arg0) {
      this.logStub(new Object[]{Integer.valueOf(arg0)});
   }

   @JavascriptInterface
   public void TimeShiftOn() {
      // Stored as a boolean with no logging, unlike the other setters in this class.
      this.getPrimary().putBoolean("ts_on", true);
   }

   @JavascriptInterface
   public void TimeShiftOff() {
      this.getPrimary().putBoolean("ts_on", false);
   }

   @JavascriptInterface
   public void SetSlidingMode(boolean arg0) {
      this.logStub(new Object[]{Boolean.valueOf(arg0)});
   }

   @JavascriptInterface
   public void ExitTimeShift() {
      logStub(new Object[0]);
   }

   @JavascriptInterface
   public void EnterTimeShift() {
      logStub(new Object[0]);
   }

   @JavascriptInterface
   public void ExitTimeShiftAndSave() {
      logStub(new Object[0]);
   }
}
