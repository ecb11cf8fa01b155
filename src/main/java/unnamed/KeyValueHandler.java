package unnamed;

/**
 * Ignores its arguments and only forwards to the parser hook.
 */
final class KeyValueHandler implements PairConsumer {

    private KeyValueHandler() {

    }

    static final PairConsumer INSTANCE = new KeyValueHandler();

    @Override
    public final void accept(Object t, Object u) {
        FfmpegOutputParser.onKeyValue();
    }
}
