package unnamed;

/**
 * Ignores its arguments and only forwards to the parser hook.
 */
final class FfmpegVersionHandler implements PairConsumer {

    private FfmpegVersionHandler() {

    }

    static final PairConsumer INSTANCE = new FfmpegVersionHandler();

    @Override
    public final void accept(Object t, Object u) {
        FfmpegOutputParser.onFfmpegVersion();
    }
}
