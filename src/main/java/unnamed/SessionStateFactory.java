package unnamed;

/**
 * Singleton provider; every call to a returns a fresh SessionStateImpl.
 */
public final class SessionStateFactory implements gha {

    private static final SessionStateFactory INSTANCE = new SessionStateFactory();

    public static SessionStateFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a() {
        return new SessionStateImpl();
    }
}
