/*
 * RxJava Consumer that discards every value it receives; the stored owner is never read.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class NoOpListener implements Consumer {
   private final ProfileData owner;

   NoOpListener(ProfileData owner) {
      this.owner = owner;
   }

   @Override
   public final void accept(Object value) {
      // Intentionally ignores the value.
   }
}
