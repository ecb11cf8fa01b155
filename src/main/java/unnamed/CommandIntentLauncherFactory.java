/*
 * Creates a new CommandIntentLauncher on each get(), pulling the Context and StreamReader from
 * their providers at that call, so the launcher reads command output with whichever reader is
 * bound.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class CommandIntentLauncherFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<StreamReader> textReaderProvider;

    public CommandIntentLauncherFactory(Provider<Context> contextProvider, Provider<StreamReader> textReaderProvider) {
        this.contextProvider = contextProvider;
        this.textReaderProvider = textReaderProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        StreamReader textReader = textReaderProvider.get();
        return new CommandIntentLauncher(context, textReader);
    }
}
