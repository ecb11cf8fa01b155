/*
 * A single shared function that returns the state field of the PlayerState it is given; any other
 * argument fails the cast.
 */
package unnamed;

import com.annimon.stream.function.Function;

final class PlayerStateReader implements Function {

    static final Function INSTANCE = new PlayerStateReader();

    private PlayerStateReader() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((PlayerState) obj).state;
    }
}
