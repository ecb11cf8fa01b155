package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Stands in for ExoPlayer's ExoPlayerFactory (see Player).
 */
public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        // Both arguments are ignored; ExoPlayer builds renderers from the context and hands the
        // track selector to the player.
        return new SimpleExoPlayer();
    }
}
