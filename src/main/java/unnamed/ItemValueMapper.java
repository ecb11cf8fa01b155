/*
 * Stateless Function that builds and runs a greenDAO QueryBuilder's query and returns the result
 * list; the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

import org.greenrobot.greendao.query.QueryBuilder;
import com.annimon.stream.function.Function;

public final class ItemValueMapper
        implements Function
{

    public static final Function INSTANCE = new ItemValueMapper();

    private ItemValueMapper()
    {
    }

    @Override
    public final Object apply(final Object o)
    {
        return ((QueryBuilder) o).build().list();
    }

}
