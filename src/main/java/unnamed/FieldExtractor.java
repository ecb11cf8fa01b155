/*
 * Singleton whose a casts its argument to gwq, throwing ClassCastException for anything else, and
 * returns that object's field f.
 */
package unnamed;

final class FieldExtractor implements gmq {
    static final gmq INSTANCE = new FieldExtractor();

    @Override
    public final Object a(Object item) {
        gwq typedItem = (gwq) item;
        return typedItem.f;
    }

    private FieldExtractor() {}
}
