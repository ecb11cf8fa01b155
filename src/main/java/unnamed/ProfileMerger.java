package unnamed;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Supplier;

/**
 * Puts init-file values onto a new profile: a value is taken when it is given (not null, and not
 * empty for text); otherwise the profile keeps its default.
 */
final class ProfileMerger {

    static <T> void merge(T value, Supplier<T> current, Consumer<T> setter) {
        if (value == null || (value instanceof String && ((String) value).isEmpty())) {
            return;
        }
        Logger.log("Init file value %s replaces %s", value, current.get());
        setter.accept(value);
    }
}
