/*
 * Row entity for external-player settings with just a Long id; its transient session and DAO
 * references are left out of Java serialization.
 */
package unnamed;

import com.telvovia.stbemu.database.DBExternalPlayerSettingsDao;

public class ExternalPlayerSettings extends RecordBase implements TrackListener {

    public Long id;

    public transient DaoSession daoSession;

    public transient DBExternalPlayerSettingsDao myDao;

    public ExternalPlayerSettings(Long id) {
        this.id = id;
    }

    public ExternalPlayerSettings() {
    }

    @Override
    public final Long getId() {
        return this.id;
    }

}
