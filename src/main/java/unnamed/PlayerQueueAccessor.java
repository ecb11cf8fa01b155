package unnamed;

/**
 * Maps a PlayerState to its queue. One stateless, shared instance.
 */
final class PlayerQueueAccessor implements Mapper {

    static final Mapper INSTANCE = new PlayerQueueAccessor();

    private PlayerQueueAccessor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((PlayerState) obj).queue;
    }
}
