/*
 * A Consumer that addSurfaceCallback hands to Optional.ifPresent. It registers the player's
 * surfaceCallback on the holder it receives.
 */
package unnamed;

import android.view.SurfaceHolder;
import com.annimon.stream.function.Consumer;

final class CallbackAdder implements Consumer {

    CallbackAdder(BaseVideoPlayer player) {
        playerWrapper = player;
    }

    private final BaseVideoPlayer playerWrapper;

    @Override public final void accept(Object holder) {
        SurfaceHolder surfaceHolder = (SurfaceHolder) holder;
        surfaceHolder.addCallback(playerWrapper.surfaceCallback);
    }
}
