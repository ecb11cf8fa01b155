/*
 * Row entity for Ijk player settings holding only a Long id, plus transient daoSession and myDao
 * references that serialization skips.
 */
package unnamed;

import com.telvovia.stbemu.database.DBIjkPlayerSettingsDao;

public class IjkPlayerSettings extends RecordBase implements IjkSettingsEntity{

    public Long id;

    public transient DaoSession daoSession;

    public transient DBIjkPlayerSettingsDao myDao;

    public IjkPlayerSettings(Long id) {
        this.id = id;
    }

    public IjkPlayerSettings() {
    }

    @Override
    public final Long getId() {
        return this.id;
    }

}
