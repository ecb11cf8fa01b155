package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Stands in for ExoPlayer's mapping track selector (see com.google.android.exoplayer2.Player),
 * under the name TrackOverrideFinder uses: {@code info} is the current mapping of the renderers'
 * track groups, null while none is mapped (the player stand-in has no renderers, so always).
 */
public class TrackSelectionResult {
    /** The number of renderers and each renderer's track groups. */
    public static final class Info {
        public final int rendererCount;
        public final TrackGroupArray[] groups;

        public Info(TrackGroupArray[] groups) {
            this.rendererCount = groups.length;
            this.groups = groups;
        }
    }

    public volatile Info info;
}
