/*
 * Handles ffmpeg's "Successfully opened the file." line. It casts the first argument to
 * FfmpegCommand, and through refreshPlayer calls the listener's onFileOpened when a listener is
 * set.
 */
package unnamed;

import com.annimon.stream.function.BiConsumer;

final class FileOpenedHandler implements BiConsumer {

    private FileOpenedHandler() {

    }

    static final BiConsumer INSTANCE = new FileOpenedHandler();

    @Override
    public final void accept(Object t, Object u) {
        FfmpegOutputParser.refreshPlayer((FfmpegCommand) t);
    }
}
