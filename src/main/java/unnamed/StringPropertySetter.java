/*
 * Function that ignores its argument. It calls PlaybackService.setStringProperty with the name and
 * value fixed at construction and returns that call's result.
 */
package unnamed;

import com.annimon.stream.function.Function;

final class StringPropertySetter implements Function {

    private final String name;
    private final String value;

    StringPropertySetter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object apply(Object t) {
        return PlaybackService.setStringProperty(name, value);
    }
}
