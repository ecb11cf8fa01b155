package com.google.android.exoplayer2;

/**
 * Stands in for ExoPlayer's Player interface (com.google.android.exoplayer2:exoplayer-core, not
 * served here): the playback states and the listener ExoPlayerImpl uses.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }
    }
}
