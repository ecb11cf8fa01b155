/*
 * Captures the current display size in density-independent pixels, plus its dpi. For example, 1080
 * pixels at density 2.625 truncates to 411 dp. minDimension returns the shorter side in either
 * orientation.
 */
package unnamed;

import android.util.DisplayMetrics;

public final class ScreenSize {
  final int widthDp;
  final int heightDp;
  final int dpi;

  private ScreenSize(int widthDp, int heightDp, int dpi) {
    this.widthDp = widthDp;
    this.heightDp = heightDp;
    this.dpi = dpi;
  }

  public static ScreenSize current() {
    DisplayMetrics m = AppContext.getContext().getResources().getDisplayMetrics();
    return new ScreenSize((int) (m.widthPixels / m.density), (int) (m.heightPixels / m.density),
        m.densityDpi);
  }

  public final int minDimension() {
    return Math.min(widthDp, heightDp);
  }
}
