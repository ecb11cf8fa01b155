package unnamed;

import com.annimon.stream.function.Consumer;

/**
 * SeekAction seeks to a position clamped between 0 and the player's duration,
 * or to 0 when the current position is unset.
 */
final class SeekAction implements Consumer {

    private final TrackPlayer player;
    private final long position;

    SeekAction(TrackPlayer player, long position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        long time = position;
        // The clamp uses the player's duration, but the state's position decides whether clamping
        // applies.
        com.google.android.exoplayer2.SimpleExoPlayer state = (com.google.android.exoplayer2.SimpleExoPlayer) obj;
        long now = state.getCurrentPosition();

        // -9223372036854775807 marks an unset time
        if (now != -9223372036854775807L) {
            // Clamps into [0, duration]. E.g. -500 gives 0, and 90000 with a 60000 duration gives
            // 60000.
            long before = Math.max(0, time);
            time = Math.min(before, player.getDuration());
        } else {
            time = 0;
        }
        state.seekTo(time);
    }
}
