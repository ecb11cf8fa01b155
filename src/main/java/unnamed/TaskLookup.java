/*
 * Ignores its argument and returns PvrTaskBridge.toJson of the optional captured at construction.
 */
package unnamed;

final class TaskLookup implements se {
    private final sa stream;

    @Override
    public final Object a(Object o) {
        return PvrTaskBridge.toJson(stream);
    }

    TaskLookup(sa optional) {
        stream = optional;
    }
}
