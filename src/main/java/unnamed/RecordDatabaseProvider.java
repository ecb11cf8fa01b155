/*
 * Factory that builds a new RecordDatabase on every get, opening the database with the context the
 * injected provider supplies at that moment.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class RecordDatabaseProvider
        implements Factory
{
    private final Provider<Context> contextProvider;

    public RecordDatabaseProvider(Provider<Context> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get()
    {
        return new RecordDatabase(contextProvider.get());
    }
}
