package unnamed;

/**
 * Stateless and shared through INSTANCE. Used as the per-record peek step in
 * RecordDatabase.saveAll.
 */
final class RecordDeleteLogger
        implements Consumer<Record>
{
    static final Consumer<Record> INSTANCE = new RecordDeleteLogger();

    private RecordDeleteLogger() {}

    @Override
    public final void onAccept(Record record)
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Deleting record ").append(record);
    }
}
