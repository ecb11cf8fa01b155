/*
 * Base for SurfaceHolder callbacks that need their player. Subclasses implement the callback
 * methods and reach the player through outer.
 */
package unnamed;

import android.view.SurfaceHolder;

/**
 * A surface callback of a player, which knows the player it belongs to (outer).
 */
abstract class SurfaceCallback implements SurfaceHolder.Callback {
    final BaseVideoPlayer outer;

    SurfaceCallback(BaseVideoPlayer outer) {
        this.outer = outer;
    }
}
