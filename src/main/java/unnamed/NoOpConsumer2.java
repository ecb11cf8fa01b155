/*
 * A stateless sd singleton whose a ignores its argument, including null.
 */
package unnamed;

public final class NoOpConsumer2 implements sd {
    
    public static final sd INSTANCE = new NoOpConsumer2();
    
    private NoOpConsumer2() {
    }
    
    @Override
    public final void a(Object ob) {
    }
}
