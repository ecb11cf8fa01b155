/*
 * Shared stateless function for Optional.map; a wrapper that is not an EmuWebView fails with
 * ClassCastException.
 */
package unnamed;

import com.annimon.stream.function.Function;

/**
 * Casts a tab wrapper to its web view.
 */
final class WebWindowMapper implements Function {
   static final Function INSTANCE = new WebWindowMapper();

   @Override
   public final Object apply(Object wrapper) {
      return (EmuWebView)((WebViewWrapper)wrapper);
   }

   private WebWindowMapper() {
   }
}
