/*
 * Receives mpv event callbacks and forwards seven event ids to PlaybackService handlers. All four
 * property-change callbacks are accepted and do nothing.
 */
package unnamed;

import is.xyz.mpv.EventObserver;

final class PlaybackEventListener implements EventObserver {

    /**
     * Set once in the constructor; every forwarded event calls a method on this service.
     */
    final PlaybackService playbackService;

    PlaybackEventListener(PlaybackService playbackService) {
        this.playbackService = playbackService;
    }

    @Override
    public final void eventProperty(String property) {
    }

    @Override
    public final void eventProperty(String property, Long value) {
    }

    @Override
    public final void eventProperty(String property, Boolean value) {
    }

    @Override
    public final void eventProperty(String property, String value) {
    }

    @Override
    public final void event(int eventId) {
        // Each listed id calls exactly one handler and then breaks, and any other id, for example
        // 0, does nothing. The pairing of ids to handlers is fixed here, so changing a case
        // changes which PlaybackService method runs.
        switch (eventId) {
            case 7:
                playbackService.handlePlaybackFinished();
                break;
            case 12:
                playbackService.handlePlaybackPaused();
                break;
            case 13:
                playbackService.handlePlaybackResumed();
                break;
            case 17:
                playbackService.handleVideoStarted();
                break;
            case 19:
                playbackService.handleMetadataUpdated();
                break;
            case 20:
                playbackService.handlePlaybackSeeking();
                break;
            case 21:
                playbackService.handlePlaybackSeeked();
                break;
        }
    }
}
