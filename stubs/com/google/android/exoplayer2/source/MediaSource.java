package com.google.android.exoplayer2.source;

/**
 * Stands in for ExoPlayer's MediaSource (see com.google.android.exoplayer2.Player).
 */
public interface MediaSource {
}
