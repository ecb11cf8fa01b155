package unnamed;

/**
 * Forwards the "Successfully opened" line to the listener's onFileOpened.
 */
final class FileOpenedHandler implements PairConsumer {

    private FileOpenedHandler() {

    }

    static final PairConsumer INSTANCE = new FileOpenedHandler();

    @Override
    public final void accept(Object t, Object u) {
        FfmpegOutputParser.refreshPlayer((FfmpegCommand) t);
    }
}
