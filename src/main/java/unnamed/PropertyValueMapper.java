package unnamed;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.Property;

/**
 * Reads the record's field behind a DAO property, or the default when it is not set
 * (RecordDatabase.getValue2).
 */
final class PropertyValueMapper implements Function<Property, Object> {
    private final Record record;
    private final String name;
    private final Object defaultValue;

    PropertyValueMapper(RecordDatabase database, Record record, String name, Object defaultValue) {
        this.record = record;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object apply(Property property) {
        return RecordDatabase.readValueOrDefault(record, name, defaultValue, property);
    }
}
