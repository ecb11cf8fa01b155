package unnamed;

import java.nio.charset.Charset;

final class BodyCharsetGetter implements Mapper {
   static final Mapper INSTANCE = new BodyCharsetGetter();

   @Override
   public final Object a(Object holder) {
      HttpHeader h = (HttpHeader)holder;
      return h.a((Charset)null);
   }

   private BodyCharsetGetter() {
   }
}
