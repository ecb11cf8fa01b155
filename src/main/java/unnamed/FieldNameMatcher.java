package unnamed;

/**
 * Matches a DAO property by field name, not column name. The comparison is exact and
 * case-sensitive.
 */
final class FieldNameMatcher
        implements Filter<Property2>
{
    private final String name;

    FieldNameMatcher(String name)
    {
        this.name = name;
    }

    @Override
    public final boolean test(Property2 property)
    {
        return property.name.equals(name);
    }
}
