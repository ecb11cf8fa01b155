/*
 * A stateless gml singleton whose a does nothing. RemoteStartFunction passes it as its third
 * callback.
 */
package unnamed;

/**
 * An action that does nothing.
 */
final class NoOpAction3 implements gml {
    
    static final gml INSTANCE = new NoOpAction3();
    
    private NoOpAction3() {
    }
    
    @Override
    public final void a() {
    }
}
