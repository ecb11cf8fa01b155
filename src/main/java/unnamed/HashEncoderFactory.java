/*
 * Singleton factory giving a new HashAndMacEncoder on each get(); the encoder keeps no state.
 */
package unnamed;

public final class HashEncoderFactory implements Factory {
    private static final HashEncoderFactory INSTANCE = new HashEncoderFactory();

    public static HashEncoderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new HashAndMacEncoder();
    }
}
