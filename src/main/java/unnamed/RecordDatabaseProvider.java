package unnamed;

import android.content.Context;

/**
 * No caching: every create() call builds a new RecordDatabase and opens the database again.
 */
public final class RecordDatabaseProvider
        implements Factory
{
    private final ContextProviderInterface<Context> contextProvider;

    public RecordDatabaseProvider(ContextProviderInterface<Context> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object create()
    {
        return new RecordDatabase(contextProvider.get());
    }
}
