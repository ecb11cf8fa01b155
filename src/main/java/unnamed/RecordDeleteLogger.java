/*
 * Peek step of RecordDatabase.deleteAll that runs for each record just before its DAO delete,
 * building a message that names the record.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

final class RecordDeleteLogger
        implements Consumer<Record>
{
    static final Consumer<Record> INSTANCE = new RecordDeleteLogger();

    private RecordDeleteLogger() {}

    @Override
    public final void accept(Record record)
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Deleting record ").append(record);
    }
}
