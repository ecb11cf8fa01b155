package unnamed;

/**
 * Reads the same state field as PlayerStateAccessor. One stateless shared instance.
 */
final class PlayerStateReader implements Mapper {

    static final Mapper INSTANCE = new PlayerStateReader();

    private PlayerStateReader() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((PlayerState) obj).state;
    }
}
