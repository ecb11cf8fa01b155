/*
 * FfmpegOutputParser runs this handler for ffmpeg's configuration line. It ignores both arguments
 * and calls the empty onConfiguration hook.
 */
package unnamed;

import com.annimon.stream.function.BiConsumer;

final class ConfigurationHandler implements BiConsumer {

    private ConfigurationHandler() {

    }

    static final BiConsumer INSTANCE = new ConfigurationHandler();

    @Override
    public final void accept(Object t, Object u) {
        FfmpegOutputParser.onConfiguration();
    }
}
