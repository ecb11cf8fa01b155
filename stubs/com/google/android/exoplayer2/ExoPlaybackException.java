package com.google.android.exoplayer2;

/**
 * Stands in for ExoPlayer's ExoPlaybackException (see Player).
 */
public final class ExoPlaybackException extends Exception {
    /**
     * ExoPlayer keeps its constructors private and builds these through typed static factories.
     */
    public ExoPlaybackException(String message) {
        super(message);
    }
}
