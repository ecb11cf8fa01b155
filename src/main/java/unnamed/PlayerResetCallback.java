/*
 * Singleton callback that ignores its argument and calls PlayerManager.noOp, whose body is empty.
 */
package unnamed;

final class PlayerResetCallback implements sd {
    static final sd INSTANCE = new PlayerResetCallback();

    private PlayerResetCallback() {
    }

    @Override
    public final void a(Object obj) {
        PlayerManager.noOp();
    }
}
