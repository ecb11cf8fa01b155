package com.google.android.exoplayer2.source;

/**
 * Stands in for ExoPlayer's TrackGroup (see com.google.android.exoplayer2.Player): a group of
 * tracks, of which the code reads only the number, under its obfuscated name {@code a}.
 */
public final class TrackGroup {
    public final int a;

    /**
     * Takes the count alone; ExoPlayer's TrackGroup is built from its Format objects and counts
     * them.
     */
    public TrackGroup(int length) {
        this.a = length;
    }
}
