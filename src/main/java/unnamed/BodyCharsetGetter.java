/*
 * Maps an OkHttp MediaType to the charset named by its charset parameter, or to null when there is
 * none, for use in an Optional chain.
 */
package unnamed;

import okhttp3.MediaType;
import java.nio.charset.Charset;
import com.annimon.stream.function.Function;

final class BodyCharsetGetter implements Function {
   static final Function INSTANCE = new BodyCharsetGetter();

   @Override
   public final Object apply(Object holder) {
      MediaType h = (MediaType)holder;
      return h.charset((Charset)null);
   }

   private BodyCharsetGetter() {
   }
}
