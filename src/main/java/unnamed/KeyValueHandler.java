/*
 * FfmpegOutputParser runs this handler for name=value lines. It ignores both arguments and calls
 * the empty onKeyValue hook.
 */
package unnamed;

import com.annimon.stream.function.BiConsumer;

final class KeyValueHandler implements BiConsumer {

    private KeyValueHandler() {

    }

    static final BiConsumer INSTANCE = new KeyValueHandler();

    @Override
    public final void accept(Object t, Object u) {
        FfmpegOutputParser.onKeyValue();
    }
}
