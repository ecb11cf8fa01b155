/*
 * Callback interface for interstitial load, visibility, dismissal and click events. A load failure
 * reports one of the LoadError codes.
 */
package unnamed;

public interface InterstitialListener {
    void onAdLoaded();

    /**
     * @param error see {@link InterstitialListener.LoadError}
     */
    void onAdFailed(int error);

    void onAdVisibilityChanged(boolean expanded);

    void onAdDismissed();

    void onAdClicked();

    final class LoadError {
        public static final int ERROR = 2;
        public static final int NO_FILL = 1;
        private static final int[] VALUES = new int[] {NO_FILL, ERROR};

        protected LoadError() {}
    }
}
