/*
 * Consumer bound to an owner and a window id that takes a Boolean and calls setWindowVisible,
 * which posts the show or hide to the main looper.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

final class WindowVisibilitySetter implements Consumer {
   private final WebFaceWindowInterface owner;
   private final int windowId;

   @Override
   public final void accept(final Object result) {
      int windowId = this.windowId;
      Boolean visible = (Boolean)result;

      Object[] args = new Object[]{visible};

      // A null Boolean throws NullPointerException when unboxed here.
      this.owner.setWindowVisible(windowId, visible.booleanValue());
   }

   WindowVisibilitySetter(final WebFaceWindowInterface owner, final int windowId) {
      this.owner = owner;
      this.windowId = windowId;
   }
}
