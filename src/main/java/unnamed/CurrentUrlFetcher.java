/*
 * RxJava mapping function that ignores its input and returns the owning window interface's current
 * URL.
 */
package unnamed;

import io.reactivex.functions.Function;

final class CurrentUrlFetcher implements Function {
   private final WebFaceWindowInterface owner;

   CurrentUrlFetcher(WebFaceWindowInterface owner) {
      this.owner = owner;
   }

   @Override
   public final Object apply(Object value) throws Exception {
      return this.owner.currentUrl();
   }
}
