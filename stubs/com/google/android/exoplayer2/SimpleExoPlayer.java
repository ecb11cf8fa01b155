package com.google.android.exoplayer2;

import android.view.Surface;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for ExoPlayer's SimpleExoPlayer (see Player). It decodes nothing: prepare() makes it
 * ready at once, and it reports the play-when-ready flag, the state and a position of 0 to its
 * listeners.
 */
public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private int state = STATE_IDLE;

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        setState(STATE_READY);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        setState(state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getCurrentPosition() {
        return 0L;
    }

    public long getDuration() {
        return 0L;
    }

    public void seekTo(long position) {
    }

    public void setVideoSurface(Surface surface) {
    }

    public void setVolume(float volume) {
    }

    public void stop() {
        playWhenReady = false;
        setState(STATE_IDLE);
    }

    public void release() {
        listeners.clear();
        state = STATE_IDLE;
    }

    private void setState(int state) {
        this.state = state;
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
