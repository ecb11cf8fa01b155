/*
 * Side-effect step run on each loaded file's text in loadLocalFile; it calls finishCallback, which
 * does nothing.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class EmptyAction implements Consumer {
    static final Consumer INSTANCE = new EmptyAction();

    @Override
    public final void accept(final Object value) throws Exception {
        XhrRequest.finishCallback();
    }

    private EmptyAction() {
        super();
    }
}
