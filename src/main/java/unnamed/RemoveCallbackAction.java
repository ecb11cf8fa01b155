/*
 * Unregisters the controller's surfaceCallback2 from the given SurfaceHolder. The field is read at
 * call time, so it must still hold the callback that was added.
 */
package unnamed;

import android.view.SurfaceHolder;
import com.annimon.stream.function.Consumer;

final class RemoveCallbackAction implements Consumer {

    private final PlayerController2 target;

    RemoveCallbackAction(PlayerController2 playerCallback) {
        this.target = playerCallback;
    }

    @Override
    public final void accept(Object obj) {
        ((SurfaceHolder) obj).removeCallback(target.surfaceCallback2);
    }
}
