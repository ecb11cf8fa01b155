/*
 * Stores auto-player settings as a database row entity that holds only a Long id; transient
 * daoSession and myDao are skipped by Java serialization.
 */
package unnamed;

import com.telvovia.stbemu.database.DBAutoPlayerSettingsDao;

public class AutoPlayerSettings extends RecordBase implements PlaybackListener {
    public Long id;

    public transient DaoSession daoSession;

    public transient DBAutoPlayerSettingsDao myDao;

    public AutoPlayerSettings(Long id) {
        this.id = id;
    }

    public AutoPlayerSettings() {
    }

    @Override
    public final Long getId() {
        return this.id;
    }

}
