package unnamed;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.database.DBPortalDataDao;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Narrows a portal_data query to the store's profile and tag and one name.
 */
final class ProfileTagNameFilter implements Function<QueryBuilder<PortalData>, QueryBuilder<PortalData>> {
    private final DbPropertyStore store;
    private final String name;

    ProfileTagNameFilter(DbPropertyStore store, String name) {
        this.store = store;
        this.name = name;
    }

    @Override
    public QueryBuilder<PortalData> apply(QueryBuilder<PortalData> query) {
        return query.where(DBPortalDataDao.Properties.ProfileId.eq(store.owner.device.id),
                DBPortalDataDao.Properties.Tag.eq(store.tag),
                DBPortalDataDao.Properties.Name.eq(name));
    }
}
