/*
 * Turns a response's MediaType into its declared charset, or into null when none is declared, as
 * one step of an Optional map chain.
 */
package unnamed;

import okhttp3.MediaType;
import java.nio.charset.Charset;
import com.annimon.stream.function.Function;

final class ContentCharsetGetter implements Function {
   static final Function INSTANCE = new ContentCharsetGetter();

   @Override
   public final Object apply(Object holder) {
      MediaType h = (MediaType)holder;
      return h.charset((Charset)null);
   }

   private ContentCharsetGetter() {
   }
}
