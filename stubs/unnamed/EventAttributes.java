package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Fabric Answers' attribute map of an event (not served): put() keeps a value
 * under its key unless the validator finds the key or the value null.
 */
final class EventAttributes {
    final AttributeValidator validator;
    final Map<String, Object> map = new LinkedHashMap<>();

    EventAttributes(AttributeValidator validator) {
        this.validator = validator;
    }

    void put(String key, Object value) {
        if (!validator.isNull(key, "key") && !validator.isNull(value, key)) {
            map.put(key, value);
        }
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
