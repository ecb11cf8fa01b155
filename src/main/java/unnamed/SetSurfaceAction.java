package unnamed;

import android.view.SurfaceHolder;
import com.annimon.stream.function.Consumer;

/**
 * SetSurfaceAction attaches the surface of a SurfaceHolder to the session and
 * refreshes the session.
 */
final class SetSurfaceAction implements Consumer {

    private final SurfaceCallback callback;
    private final SurfaceHolder holder;

    SetSurfaceAction(SurfaceCallback callback, SurfaceHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final void accept(Object obj) {
        PlayerSession session = (PlayerSession) obj;
        // The surface is read from the holder when the action runs, not at construction. Refresh
        // comes only after attach.
        session.attachSurface(holder.getSurface(), callback.outer.getActivity());
        session.refresh();
    }
}
