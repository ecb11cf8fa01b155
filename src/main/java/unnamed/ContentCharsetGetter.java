package unnamed;

import java.nio.charset.Charset;

final class ContentCharsetGetter implements Mapper {
   static final Mapper INSTANCE = new ContentCharsetGetter();

   @Override
   public final Object a(Object holder) {
      HttpHeader h = (HttpHeader)holder;
      return h.a((Charset)null);
   }

   private ContentCharsetGetter() {
   }
}
