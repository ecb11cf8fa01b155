/*
 * Singleton whose a() does nothing; INSTANCE is the only instance.
 */
package unnamed;

final class NoOpAction2 implements gml {

    static final gml INSTANCE = new NoOpAction2();

    private NoOpAction2() {
        // singleton
    }

    @Override
    public final void a() {
    }
}
