package unnamed;

/**
 * Stands in for Fabric Answers' CustomEvent (not served) under its obfuscated name: a(key, value)
 * is putCustomAttribute, which keeps the attribute in the event's custom attributes (EventBase).
 */
public final class zs extends EventBase<zs> {
    private final String name;

    public zs(String name) {
        this.name = name;
    }

    public zs a(String key, String value) {
        customAttributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return name + " " + customAttributes;
    }
}
