package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for ExoPlayer's SimpleExoPlayer (see Player). It decodes nothing: prepare() opens the
 * media source's URL on a loader thread, and the player becomes ready when the source answers,
 * ends when its data ends, and reports an error (then idle) when it can't be opened or read. Its
 * listeners are called on the thread that made the player, as ExoPlayer does; times are 0.
 */
public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    /** Counts the loads; stop, release and a new prepare leave a load in flight unheard. */
    private volatile int load;

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        int current = ++load;
        setState(STATE_BUFFERING);
        Thread loader = new Thread(() -> load(mediaSource, current), "ExoPlayer stand-in loader");
        loader.setDaemon(true);
        loader.start();
    }

    private void load(MediaSource mediaSource, int current) {
        try (InputStream in = mediaSource.open()) {
            report(current, () -> setState(STATE_READY));
            byte[] buffer = new byte[8192];
            while (current == load && in.read(buffer) >= 0) {
                // read to the end of the data, as the extractor would
            }
            report(current, () -> setState(STATE_ENDED));
        } catch (IOException e) {
            report(current, () -> {
                state = STATE_IDLE;
                for (EventListener listener : new ArrayList<>(listeners)) {
                    listener.onPlayerError(new ExoPlaybackException(String.valueOf(e)));
                }
            });
        }
    }

    private void report(int current, Runnable event) {
        handler.post(() -> {
            if (current == load) {
                event.run();
            }
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        update(playWhenReady, state);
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

    /**
     * Ignored, so the position stays 0 and no state is reported; ExoPlayer moves the playback
     * position and may report buffering while it seeks.
     */
    public void seekTo(long position) {
    }

    public void setVideoSurface(Surface surface) {
    }

    public void setVolume(float volume) {
    }

    public void stop() {
        load++;
        // Also clears playWhenReady, so listeners hear false with STATE_IDLE; ExoPlayer's stop()
        // leaves playWhenReady as it was set.
        update(false, STATE_IDLE);
    }

    public void release() {
        load++;
        listeners.clear();
        state = STATE_IDLE;
    }

    private void setState(int state) {
        update(playWhenReady, state);
    }

    /** Listeners hear of a change of playWhenReady or of the state only, as ExoPlayer tells them. */
    private void update(boolean playWhenReady, int state) {
        if (playWhenReady == this.playWhenReady && state == this.state) {
            return;
        }
        this.playWhenReady = playWhenReady;
        this.state = state;
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
