package com.google.android.exoplayer2.trackselection;

/**
 * Stands in for ExoPlayer's DefaultTrackSelector (see com.google.android.exoplayer2.Player).
 */
public class DefaultTrackSelector {
}
