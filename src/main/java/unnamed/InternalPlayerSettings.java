/*
 * Row entity for internal-player settings; it keeps only a Long id, and its transient session and
 * DAO fields are not serialized.
 */
package unnamed;

import com.telvovia.stbemu.database.DBInternalPlayerSettingsDao;

public class InternalPlayerSettings extends RecordBase implements InternalSettingsEntity {

    public Long id;

    public transient DaoSession daoSession;

    public transient DBInternalPlayerSettingsDao myDao;

    public InternalPlayerSettings(Long id) {
        this.id = id;
    }

    public InternalPlayerSettings() {
    }

    @Override
    public final Long getId() {
        return this.id;
    }

}
