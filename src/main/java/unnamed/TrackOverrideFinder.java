/*
 * Given a DefaultTrackSelector, walks the renderers in the selector's info and keeps those whose
 * renderer type equals rendererIndex. For each kept renderer it scans the track groups and their
 * tracks in order. It returns TrackPlayer.createOverride for the first track that
 * TrackPlayer.isSupported accepts, and returns null when the player's renderers, the selector or
 * its info is missing, or when no track qualifies.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.annimon.stream.function.Function;

final class TrackOverrideFinder implements Function {

    private final int rendererIndex;
    private final TrackPlayer player;

    TrackOverrideFinder(TrackPlayer player, int rendererIndex) {
        this.player = player;
        this.rendererIndex = rendererIndex;
    }

    @Override
    public final Object apply(Object obj) {
        TrackPlayer trackPlayer = player;
        int index = rendererIndex;
        TrackSelectionResult selector = (DefaultTrackSelector) obj;
        if (trackPlayer.renderers == null || selector == null) {
            return null;
        }
        TrackSelectionResult.Info result = selector.info;
        if (result == null) {
            return null;
        }
        int rendererCount = result.rendererCount;
        for (int renderer = 0; renderer < rendererCount; ++renderer) {
            if (trackPlayer.renderers.getRendererType(renderer) == index) {
                TrackGroupArray trackGroupArray = result.groups[renderer];
                // Selections are indexed by renderer position, so the array must have an entry for
                // every renderer up to rendererCount.
                TrackSelectionSet trackSelectionSet = trackPlayer.trackSelections.selections[renderer];
                for (int i = 0; i < trackGroupArray.b; ++i) {
                    TrackGroup trackGroup = trackGroupArray.c[i];
                    for (int track = 0; track < trackGroup.a; ++track) {
                        if (TrackPlayer.isSupported(trackSelectionSet, trackGroup, track)) {
                            return TrackPlayer.createOverride(result, trackSelectionSet, trackGroup, renderer, track, i);
                        }
                    }
                }
            }
        }
        return null;
    }
}
