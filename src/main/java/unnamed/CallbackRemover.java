/*
 * Counterpart of the adder: removeSurfaceCallback hands it to Optional.ifPresent, and it
 * unregisters the player's surfaceCallback from that holder.
 */
package unnamed;

import android.view.SurfaceHolder;
import com.annimon.stream.function.Consumer;

final class CallbackRemover implements Consumer {

    CallbackRemover(BaseVideoPlayer playerWrapper) {
        this.playerWrapper = playerWrapper;
    }

    private final BaseVideoPlayer playerWrapper;

    @Override
    public final void accept(Object arg) {
        ((SurfaceHolder) arg).removeCallback(playerWrapper.surfaceCallback);
    }
}
