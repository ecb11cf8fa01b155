package unnamed;

final class CurrentUrlFetcher implements ThrowingFunction {
   private final WebFaceWindowInterface owner;

   CurrentUrlFetcher(WebFaceWindowInterface owner) {
      this.owner = owner;
   }

   @Override
   public final Object apply(Object value) throws Exception {
      return this.owner.currentUrl();
   }
}
