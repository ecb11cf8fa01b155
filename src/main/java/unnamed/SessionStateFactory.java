/*
 * Singleton factory whose get returns a new SessionStateImpl on every call.
 */
package unnamed;

public final class SessionStateFactory implements Factory {

    private static final SessionStateFactory INSTANCE = new SessionStateFactory();

    public static SessionStateFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new SessionStateImpl();
    }
}
