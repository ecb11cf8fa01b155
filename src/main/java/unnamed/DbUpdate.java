/*
 * Record for one app update, holding version, hash, size, flavor and ignore flag, whose news
 * entries load lazily through the session's update news DAO.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.database.DBUpdateDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class DbUpdate extends RecordBase {
    public Long id;

    @Expose
    public Integer version_id;
    @Expose
    public String version_name;
    @Expose
    public String hash;
    @Expose
    public Integer update_size;
    @Expose
    public String flavor;
    @Expose
    public String platforms;
    @Expose
    public Boolean is_ignored;
    @Expose
    public Long created_at;

    /**
     * Sets every column value; id may be null for a row not yet stored.
     */
    public DbUpdate(Long id, Integer version_id, String version_name, String hash, Integer update_size, String flavor, String platforms, Boolean is_ignored, Long created_at) {
        this.id = id;
        this.version_id = version_id;
        this.version_name = version_name;
        this.hash = hash;
        this.update_size = update_size;
        this.flavor = flavor;
        this.platforms = platforms;
        this.is_ignored = is_ignored;
        this.created_at = created_at;
    }

    public transient DBUpdateDao myDao;

    public DbUpdate() {
    }

    /**
     * To-many relationship, resolved on first access.
     */
    public final List<UpdateNews> getDbNews() {
        // The query runs outside the lock, so two threads may both query, but only the first
        // result is kept and both return it.
        if (dbNews == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // A record built with new and never tied to a session has no daoSession, so
                // reading its news throws.
                throw new DaoException("Entity is detached from DAO context");
            }
            // Looks up news rows whose update id equals this record's id; a null id throws here.
            List<UpdateNews> dbNewsNew = daoSession.updateNewsDao.queryByUpdateId(id.longValue());
            synchronized (this) {
                if (dbNews == null) {
                    dbNews = dbNewsNew;
                }
            }
        }
        return dbNews;
    }

    @Override
    public final Long getId() {
        return id;
    }

    /**
     * Stays null until getDbNews runs, so serializing a record whose news was never read leaves
     * the news out.
     */
    @Expose
    private List<UpdateNews> dbNews;

    /**
     * Transient, so Java serialization, and Gson by default, skip the session.
     */
    public transient DaoSession daoSession;
}
