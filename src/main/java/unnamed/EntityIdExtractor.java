/*
 * Turns a greenDAO query into its single matching portal row.
 */
package unnamed;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The one row a query finds, or null.
 */
final class EntityIdExtractor implements Function<QueryBuilder<PortalData>, PortalData> {
    /**
     * Stateless, so one shared instance serves every use.
     */
    static final EntityIdExtractor INSTANCE = new EntityIdExtractor();

    private EntityIdExtractor() {
    }

    @Override
    public PortalData apply(QueryBuilder<PortalData> query) {
        // Gives null when nothing matches. greenDAO's unique throws when more than one row
        // matches.
        return query.build().unique();
    }
}
