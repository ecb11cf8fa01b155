package unnamed;

/**
 * Stands in for one renderer's track selection in ExoPlayer (see
 * com.google.android.exoplayer2.Player); TrackOverrideFinder only hands it on to TrackPlayer.
 */
public final class TrackSelectionSet {
}
