package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Fabric Answers' CustomEvent (not served) under its obfuscated name: a(key, value)
 * is putCustomAttribute.
 */
public final class zs {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public zs(String name) {
        this.name = name;
    }

    public zs a(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return name + " " + attributes;
    }
}
