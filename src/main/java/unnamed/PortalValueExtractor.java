/*
 * Stateless singleton extractor that casts an object to PortalData and returns its value field.
 */
package unnamed;

final class PortalValueExtractor implements Extractor {
   static final Extractor VALUE_EXTRACTOR = new PortalValueExtractor();

   @Override
   public final Object extractValue(Object portal) {
      return ((PortalData)portal).value;
   }

   private PortalValueExtractor() {
   }
}
