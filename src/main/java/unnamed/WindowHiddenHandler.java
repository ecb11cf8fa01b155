/*
 * Consumer of WindowAttributes that passes the visible flag, with its stored window id, to
 * WindowVisibilitySetter and so to the owner's setWindowVisible.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.Optional;

final class WindowHiddenHandler implements Consumer {
   private final WebFaceWindowInterface owner;
   private final int windowId;

   @Override
   public final void accept(Object attributes) {
      WebFaceWindowInterface owner = this.owner;
      int windowId = this.windowId;

      // Boolean.valueOf never returns null, so the Optional is always present and the setter
      // always runs.
      Optional.ofNullable(Boolean.valueOf(((WindowAttributes)attributes).visible)).ifPresent(new WindowVisibilitySetter(owner, windowId));
   }

   WindowHiddenHandler(WebFaceWindowInterface owner, int windowId) {
      this.owner = owner;
      this.windowId = windowId;
   }
}
