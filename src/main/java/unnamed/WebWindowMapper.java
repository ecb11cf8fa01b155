package unnamed;

/**
 * Casts a tab wrapper to its web view.
 */
final class WebWindowMapper implements Mapper {
   static final Mapper INSTANCE = new WebWindowMapper();

   @Override
   public final Object map(Object wrapper) {
      return (EmuWebView)((WebViewWrapper)wrapper);
   }

   private WebWindowMapper() {
   }
}
