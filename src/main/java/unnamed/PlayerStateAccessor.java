package unnamed;

import com.annimon.stream.function.Function;

/**
 * Maps a PlayerState to its state value.
 */
final class PlayerStateAccessor implements Function {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    static final Function INSTANCE = new PlayerStateAccessor();

    private PlayerStateAccessor() {
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a PlayerState, or the cast throws.
        return ((PlayerState) obj).state;
    }
}
