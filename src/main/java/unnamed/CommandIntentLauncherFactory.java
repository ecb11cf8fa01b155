package unnamed;

import android.content.Context;

/**
 * Both dependencies are fetched from their providers at each create.
 */
public final class CommandIntentLauncherFactory implements InstanceFactory {
    private final ContextProviderInterface<Context> contextProvider;
    private final ContextProviderInterface<StreamReader> textReaderProvider;

    public CommandIntentLauncherFactory(ContextProviderInterface<Context> contextProvider, ContextProviderInterface<StreamReader> textReaderProvider) {
        this.contextProvider = contextProvider;
        this.textReaderProvider = textReaderProvider;
    }

    @Override
    public final Object create() {
        Context context = contextProvider.get();
        StreamReader textReader = textReaderProvider.get();
        return new CommandIntentLauncher(context, textReader);
    }
}
