/*
 * Passes value to the setter, or the supplier's result when value is null; the supplier is called
 * only in that case.
 */
package unnamed;

import com.annimon.stream.function.Supplier;
import com.annimon.stream.function.Consumer;

final class OptionalValues {
    static <T> void resolveOrDefault(T value, Consumer<T> setter, Supplier<T> supplier) {
        T resolved = value == null ? supplier.get() : value;
        setter.accept(resolved);
    }
}
