/*
 * A single shared function that returns the queue field of the PlayerState it is given; any other
 * argument fails the cast.
 */
package unnamed;

import com.annimon.stream.function.Function;

final class PlayerQueueAccessor implements Function {

    static final Function INSTANCE = new PlayerQueueAccessor();

    private PlayerQueueAccessor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((PlayerState) obj).queue;
    }
}
