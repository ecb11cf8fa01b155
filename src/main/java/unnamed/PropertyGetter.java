/*
 * Function that ignores its argument and returns PlaybackService.getProperty for the name fixed at
 * construction.
 */
package unnamed;

import com.annimon.stream.function.Function;

final class PropertyGetter implements Function {

    private final String name;

    PropertyGetter(String name) {
        this.name = name;
    }

    @Override
    public final Object apply(Object t) {
        return PlaybackService.getProperty(name);
    }
}
