/*
 * Holds one value fixed at construction and passes it to whichever setter accept() is handed.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

/**
 * Hands a stored value on to the setter registered for its name.
 */
final class StringConsumer implements Consumer<Consumer<String>> {
    private final String value;

    StringConsumer(String value) {
        this.value = value;
    }

    @Override
    public void accept(Consumer<String> setter) {
        setter.accept(value);
    }
}
