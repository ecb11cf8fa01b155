/*
 * Singleton factory whose get makes a fresh, empty PlaylistImpl on every call.
 */
package unnamed;

public final class PlaylistFactory implements Factory {

    private static final PlaylistFactory INSTANCE = new PlaylistFactory();

    public static PlaylistFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new PlaylistImpl();
    }
}
