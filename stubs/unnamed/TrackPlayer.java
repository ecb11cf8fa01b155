package unnamed;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroup;

/**
 * Stands in for the ExoPlayer player (the SimpleExoPlayer stand-in, whose duration SeekAction
 * reads) with the track-selection side that TrackOverrideFinder reads: the renderers with their
 * types, each renderer's current selection, whether a track is supported and the override that
 * selects one. The player stand-in decodes nothing: it has no renderers, so no track is supported
 * and no override is made.
 */
public final class TrackPlayer extends SimpleExoPlayer {
    /** The player's renderers: the track type (audio, video, text …) each one renders. */
    public interface Renderers {
        int getRendererType(int index);
    }

    /** Each renderer's current track selection. */
    public static final class Selections {
        public final TrackSelectionSet[] selections;

        public Selections(TrackSelectionSet[] selections) {
            this.selections = selections;
        }
    }

    public Renderers renderers;
    public Selections trackSelections = new Selections(new TrackSelectionSet[0]);

    static boolean isSupported(TrackSelectionSet selection, TrackGroup group, int track) {
        return false;
    }

    static Object createOverride(TrackSelectionResult.Info info, TrackSelectionSet selection, TrackGroup group,
            int renderer, int track, int groupIndex) {
        return null;
    }
}
