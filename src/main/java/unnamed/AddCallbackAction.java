/*
 * Registers the controller's surfaceCallback2 on the SurfaceHolder passed to accept. The field is
 * read on each call, and any argument that is not a SurfaceHolder fails the cast.
 */
package unnamed;

import android.view.SurfaceHolder;
import com.annimon.stream.function.Consumer;

/**
 * AddCallbackAction registers the controller's surface callback on a SurfaceHolder.
 */
final class AddCallbackAction implements Consumer {

    private final PlayerController2 target;

    AddCallbackAction(PlayerController2 playerCallback) {
        this.target = playerCallback;
    }

    @Override
    public final void accept(Object obj) {
        ((SurfaceHolder) obj).addCallback(target.surfaceCallback2);
    }
}
