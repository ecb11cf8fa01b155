package unnamed;

import android.view.SurfaceHolder;

/**
 * Removes the player's surface callback from a holder; runs only when the holder is non-null.
 */
final class CallbackRemover implements ValueConsumer {

    CallbackRemover(BaseVideoPlayer playerWrapper) {
        this.playerWrapper = playerWrapper;
    }

    private final BaseVideoPlayer playerWrapper;

    @Override
    public final void accept(Object arg) {
        ((SurfaceHolder) arg).removeCallback(playerWrapper.surfaceCallback);
    }
}
