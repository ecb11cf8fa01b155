/*
 * Function that ignores its argument. It calls PlaybackService.setIntProperty with the name and
 * value fixed at construction and returns that call's result.
 */
package unnamed;

import com.annimon.stream.function.Function;

final class IntPropertySetter implements Function {

    private final String name;
    private final int value;

    IntPropertySetter(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object apply(Object t) {
        return PlaybackService.setIntProperty(name, value);
    }
}
