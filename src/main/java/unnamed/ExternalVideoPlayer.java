package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class ExternalVideoPlayer extends BaseVideoPlayer {

    private final TrackListener controller;

    public ExternalVideoPlayer(NavigationRegistry player) {
        super(player);
        // The player created from settings must implement TrackListener, or the constructor fails
        // with ClassCastException.
        this.controller = (TrackListener) settings.createPlayer(this);
    }

    @Override
    public final void play() {
        setPlaybackState(2);
    }

    @Override
    public final void prepareAndOpen() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A blank or whitespace-only URL logs a warning and returns with the state unchanged.
        if (getUrl().trim().isEmpty()) {
            Logger.warn("URL is NULL");
            return;
        }
        // State 8 is set before launching, so a launch that finds no handler passes through 8 and
        // ends at 5 via stop().
        setPlaybackState(8);

        intent.setDataAndType(Uri.parse(getUrl()), "video/*");
        intent.putExtra("position", 0);
        intent.putExtra("title", "");
        intent.putExtra("return_result", true);
        intent.putExtra("secure_uri", true);

        try {
            // Request code 1002 is the value the calling activity's onActivityResult receives when
            // the other app returns.
            activity.startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the intent, so stop() runs the base stop and records state
            // 5.
            this.stop();
        }
    }

    @Override
    public final void stop() {
        // The base class stops first, and then the state is overwritten with 5.
        super.stop();
        setPlaybackState(5);
    }

    @Override
    public final void pausePlayback() {
        setPlaybackState(4);
    }

    @Override
    public final boolean isPlaying() {
        // Playing from the hand-over (8, prepareAndOpen) or a resume (2, play()).
        return playbackState == 2 || playbackState == 8;
    }

    @Override
    public final void start() {

    }

    @Override
    public final void resume() {
        play();
    }

    @Override
    public final void pause() {
        super.pause();
    }

    @Override
    public final void prepare() {

    }

    @Override
    public final void setSpeed(int speed) {
        new StringBuilder("setSpeed(").append(speed).append(")");
    }

    @Override
    public final void setVolume(float vol) {
        new StringBuilder("setVolume(").append(vol).append(")");
    }

    @Override
    public final void setSubtitleTrack(int track) {
        new StringBuilder("setSpuTrack(").append(track).append(")");
    }

    @Override
    public final void setSubtitlesEncoding(String encoding) {
        new StringBuilder("setSubtitlesEncoding(").append(encoding).append(")");
    }

    @Override
    public final String getEncoding() {
        return "utf-8";
    }

    @Override
    public final SystemInfo getCurrent() {
        return new MediaItem();
    }

    @Override
    public final long getDuration() {
        return 0;
    }

    @Override
    public final int getVideoWidth() {
        return 0;
    }

    @Override
    public final int getVideoHeight() {
        return 0;
    }

    @Override
    public final float getAspectRatio() {
        return 0;
    }

    @Override
    public final List<SystemInfo> getAudioTracks() {
        return new ArrayList<>();
    }

    @Override
    public final SystemInfo getFirst() {
        return new EmptyMediaStub();
    }

    @Override
    public final List<SystemInfo> getHistory() {
        return new ArrayList<>();
    }

    @Override
    public final SystemInfo getLast() {
        return new DefaultMediaItem();
    }

    @Override
    public final void attachSurface(Surface surface, Activity activity) {
        //NOP
    }

    @Override
    public final void setAudioTrack(int index) {
        //NOP
    }

    @Override
    public final List<SystemInfo> getQueue() {
        return new ArrayList<>();
    }

    @Override
    public final boolean isLive() {
        return false;
    }

    @Override
    public final long getPosition() {
        return 0;
    }

    @Override
    public final void seekTo(long mFrom) {

    }
}
