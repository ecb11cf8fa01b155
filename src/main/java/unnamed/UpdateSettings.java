/*
 * Stored settings for update checking and automatic installs: the check flag, the last and next
 * check times, root use, and the install days and time. Boxed types let each column read null when
 * unset. The DAO and session fields are transient, so serialization skips them.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.database.DBUpdateSettingsDao;

public class UpdateSettings extends RecordBase {

    public Long id;

    @Expose
    public Boolean auto_check_updates;
    @Expose
    public Long last_check_timestamp;
    @Expose
    public Long next_check_timestamp;
    @Expose
    public Boolean use_root;
    @Expose
    public Boolean auto_update_enabled;
    @Expose
    public String days_to_install;
    @Expose
    public String time_to_install;

    public UpdateSettings(Long id, Boolean auto_check_updates, Long last_check_timestamp, Long next_check_timestamp, Boolean use_root, Boolean auto_update_enabled, String days_to_install, String time_to_install) {
        this.id = id;
        this.auto_check_updates = auto_check_updates;
        this.last_check_timestamp = last_check_timestamp;
        this.next_check_timestamp = next_check_timestamp;
        this.use_root = use_root;
        this.auto_update_enabled = auto_update_enabled;
        this.days_to_install = days_to_install;
        this.time_to_install = time_to_install;
    }

    public UpdateSettings() {
    }

    public transient DBUpdateSettingsDao myDao;

    @Override
    public final Long getId() {
        return id;
    }

    public transient DaoSession daoSession;
}
