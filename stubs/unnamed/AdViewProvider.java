package unnamed;

import android.view.View;

/**
 * Another name the AppBrain ad SDK's files use for AdSizeSelector (SDK not served): createView is
 * its resolveSize, Result its AdViewHolder, measureFit its pickSize with the size categories named
 * by fit (FULL is SMALL, SMALL is MEDIUM, NONE is LARGE: no ad fits).
 */
public abstract class AdViewProvider extends AdSizeSelector {
    public abstract Result createView(int width, int height);

    @Override
    public final AdViewHolder resolveSize(int width, int height) {
        return createView(width, height);
    }

    protected static int measureFit(int width, int height) {
        return pickSize(width, height);
    }

    public static final class Fit {
        public static final int FULL = SizeCategory.SMALL;
        public static final int SMALL = SizeCategory.MEDIUM;
        public static final int NONE = SizeCategory.LARGE;

        private Fit() {
        }
    }

    public static class Result extends AdViewHolder {
        public Result(View view, String label) {
            super(view, label);
        }
    }
}
