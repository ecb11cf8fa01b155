/*
 * A shared instance whose only action is to write one log line. No track is passed to it.
 */
package unnamed;

/**
 * Runs when no program matches a track's input number: the track is dropped and logged.
 */
final class TrackConsumer implements Runnable {
    static final TrackConsumer INSTANCE = new TrackConsumer();

    private TrackConsumer() {
    }

    @Override
    public void run() {
        Logger.log("Track without a program");
    }
}
