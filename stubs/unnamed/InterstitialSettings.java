package unnamed;

/**
 * Stands in for the AppBrain ad SDK's interstitial options (SDK not served): the listener, tag,
 * ad id and how the interstitial is picked, placed and shown. AdOptions and AdRequestOptions are
 * other names of this class.
 */
public class InterstitialSettings {
    public enum Mode {
        SMART
    }

    public enum Placement {
        SMART
    }

    public enum Style {
        FULLSCREEN, DIALOG
    }

    public InterstitialListener listener;
    public String tag;
    public RequestProto adId;
    public Mode mode = Mode.SMART;
    public Placement placement = Placement.SMART;
    public Style style;

    public void setTag(String tag) {
        this.tag = tag;
    }
}
