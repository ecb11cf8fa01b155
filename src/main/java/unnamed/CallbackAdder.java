package unnamed;

import android.view.SurfaceHolder;

/**
 * Adds the player's shared surface callback to a holder; runs only when the holder is non-null.
 */
final class CallbackAdder implements ValueConsumer {

    CallbackAdder(BaseVideoPlayer player) {
        playerWrapper = player;
    }

    private final BaseVideoPlayer playerWrapper;

    @Override public final void accept(Object holder) {
        SurfaceHolder surfaceHolder = (SurfaceHolder) holder;
        surfaceHolder.addCallback(playerWrapper.surfaceCallback);
    }
}
