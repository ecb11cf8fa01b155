/*
 * Row entity for Exo player settings carrying only its id, which stays null after the no-arg
 * constructor; daoSession and myDao are transient links to persistence.
 */
package unnamed;

import com.telvovia.stbemu.database.DBExoPlayerSettingsDao;

public class ExoPlayerSettings extends RecordBase implements ExoSettingsEntity {

    public Long id;

    public transient DaoSession daoSession;

    public transient DBExoPlayerSettingsDao myDao;

    public ExoPlayerSettings(Long id) {
        this.id = id;
    }

    public ExoPlayerSettings() {
    }

    @Override
    public final Long getId() {
        return this.id;
    }

}
