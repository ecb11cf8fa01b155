package com.google.android.exoplayer2.source;

/**
 * Stands in for ExoPlayer's TrackGroupArray (see com.google.android.exoplayer2.Player) under its
 * obfuscated field names: {@code b} is the number of groups, {@code c} the groups.
 */
public final class TrackGroupArray {
    public final int b;
    public final TrackGroup[] c;

    public TrackGroupArray(TrackGroup... groups) {
        this.b = groups.length;
        this.c = groups;
    }
}
