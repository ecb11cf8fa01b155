/*
 * Matches a greenDAO Property whose Java name equals the given name exactly;
 * RecordDatabase.hasField filters DAO properties with it.
 */
package unnamed;

import org.greenrobot.greendao.Property;
import com.annimon.stream.function.Predicate;

final class FieldNameFilter
        implements Predicate<Property>
{
    private final String name;

    FieldNameFilter(String name)
    {
        this.name = name;
    }

    @Override
    public final boolean test(Property property)
    {
        return property.name.equals(name);
    }
}
