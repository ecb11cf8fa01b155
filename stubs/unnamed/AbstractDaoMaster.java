package unnamed;

import org.greenrobot.greendao.database.Database;

/**
 * Stands in for greenDAO's AbstractDaoMaster (org.greenrobot:greendao 3.3.0) in the shape DaoMaster
 * uses it. The project's DAOs extend AbstractDao without type arguments, so their classes do not
 * fit greenDAO's registerDaoClass(Class&lt;? extends AbstractDao&lt;?, ?&gt;&gt;); this overload takes
 * them and hands each to greenDAO's. Everything else is greenDAO's own.
 */
public abstract class AbstractDaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {

    public AbstractDaoMaster(Database db, int schemaVersion) {
        super(db, schemaVersion);
    }

    @SuppressWarnings("unchecked")
    protected void registerDaoClass(Class<?>... daoClasses) {
        for (Class<?> daoClass : daoClasses) {
            super.registerDaoClass((Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>) daoClass);
        }
    }
}
