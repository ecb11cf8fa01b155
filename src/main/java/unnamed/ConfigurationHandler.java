package unnamed;

/**
 * Ignores its arguments and only forwards to the parser hook.
 */
final class ConfigurationHandler implements PairConsumer {

    private ConfigurationHandler() {

    }

    static final PairConsumer INSTANCE = new ConfigurationHandler();

    @Override
    public final void accept(Object t, Object u) {
        FfmpegOutputParser.onConfiguration();
    }
}
