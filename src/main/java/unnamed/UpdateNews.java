/*
 * One news text in one language for an update record; updateId links it to the DbUpdate whose
 * getDbNews queries by that id.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.database.DBUpdateNewsDao;

public class UpdateNews extends RecordBase {
    public Long id;

    @Expose
    public String lang;
    @Expose
    public String text;
    /**
     * Primitive, so an unset link reads 0 rather than null.
     */
    @Expose
    public long updateId;

    public DbUpdate dbUpdate;

    public UpdateNews(Long id, String lang, String text, long updateId) {
        this.id = id;
        this.lang = lang;
        this.text = text;
        this.updateId = updateId;
    }

    public UpdateNews() {
    }

    public transient DBUpdateNewsDao myDao;

    @Override
    public final Long getId() {
        return id;
    }

    public transient Long dbUpdate__resolvedKey;

    public transient DaoSession daoSession;
}
