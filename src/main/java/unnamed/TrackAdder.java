/*
 * Holds one track and appends it to the tracks list of the Program it receives. Any other argument
 * type fails at the cast.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

/**
 * Appends the track to the program found for it.
 */
final class TrackAdder implements Consumer<Object> {
    private final Track track;

    TrackAdder(Track track) {
        this.track = track;
    }

    @Override
    public void accept(Object program) {
        ((Program) program).tracks.add(track);
    }
}
