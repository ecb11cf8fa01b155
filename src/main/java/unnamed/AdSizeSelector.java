package unnamed;

import android.view.View;

/**
 * Selects the ad size based on the available space.
 */
public abstract class AdSizeSelector {
    /**
     * Resolves the size of the ad view and returns the ad view holder.
     */
    public abstract AdViewHolder resolveSize(int width, int height);

    /**
     * Thresholds are in dp. A zero width or height gives LARGE, and a width of 200 or more gives
     * SMALL whatever the height. Otherwise both sides at 50 or more give MEDIUM, so 120x60 is
     * MEDIUM and 120x40 is LARGE.
     */
    protected static int pickSize(int width, int height) {
        if (width == 0 || height == 0) {
            return SizeCategory.LARGE;
        }
        if (width >= AdSdkSetup.dp(200f)) {
            return SizeCategory.SMALL;
        }
        if (width >= AdSdkSetup.dp(50f) && height >= AdSdkSetup.dp(50f)) {
            return SizeCategory.MEDIUM;
        }
        return SizeCategory.LARGE;
    }

    static final class SizeCategory {
        public static final int LARGE = 3;
        public static final int MEDIUM = 2;
        public static final int SMALL = 1;
        private static final int[] VALUES = new int[] {SMALL, MEDIUM, LARGE};

        public static int[] values() {
            // Returns a copy so callers cannot modify the shared array.
            return (int[]) VALUES.clone();
        }

        protected SizeCategory() {}
    }

    public static class AdViewHolder {
        /** The view of the ad. */
        public final View view;
        /** A label identifying the ad. */
        public final String label;

        public AdViewHolder(View view, String label) {
            this.view = view;
            this.label = label;
        }

        public void onShow() {}

        public void onHide() {}
    }
}
