/*
 * A shared function that builds a greenDAO QueryBuilder and runs it, turning each query into the
 * list of rows it matches.
 */
package unnamed;

import org.greenrobot.greendao.query.QueryBuilder;
import com.annimon.stream.function.Function;

final class NameMapper implements Function {

    static final Function INSTANCE = new NameMapper();

    private NameMapper() {

    }

    @Override
    public final Object apply(Object builder) {
        return ((QueryBuilder) builder).build().list();
    }
}
