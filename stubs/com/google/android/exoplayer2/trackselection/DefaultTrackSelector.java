package com.google.android.exoplayer2.trackselection;

import unnamed.TrackSelectionResult;

/**
 * Stands in for ExoPlayer's DefaultTrackSelector (see com.google.android.exoplayer2.Player); it
 * is a mapping track selector (TrackSelectionResult), which maps no tracks as the player stand-in
 * has no renderers.
 */
public class DefaultTrackSelector extends TrackSelectionResult {
}
