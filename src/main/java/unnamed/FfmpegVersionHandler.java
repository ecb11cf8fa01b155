/*
 * FfmpegOutputParser runs this handler for the "ffmpeg version" line. It ignores both arguments
 * and calls the empty onFfmpegVersion hook.
 */
package unnamed;

import com.annimon.stream.function.BiConsumer;

final class FfmpegVersionHandler implements BiConsumer {

    private FfmpegVersionHandler() {

    }

    static final BiConsumer INSTANCE = new FfmpegVersionHandler();

    @Override
    public final void accept(Object t, Object u) {
        FfmpegOutputParser.onFfmpegVersion();
    }
}
