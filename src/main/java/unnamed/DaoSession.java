/*
 * Holds one greenDAO session, with a typed DAO for each of the fifteen record tables, built from
 * the schema configurations that DaoMaster registered. For each table, the constructor clones the
 * configuration, gives the clone the requested identity scope, and builds the DAO on it with this
 * session. It then registers each DAO under its entity class. Cloning keeps each session's
 * identity cache apart from other sessions that share the same master map. Callers reach a DAO
 * through getDao by entity class or through the public fields, and records such as DbUpdate read a
 * session field to resolve their relations.
 */
package unnamed;

import com.telvovia.stbemu.database.DBAutoPlayerSettingsDao;
import com.telvovia.stbemu.database.DBExoPlayerSettingsDao;
import com.telvovia.stbemu.database.DBExternalPlayerSettingsDao;
import com.telvovia.stbemu.database.DBIjkPlayerSettingsDao;
import com.telvovia.stbemu.database.DBInternalPlayerSettingsDao;
import com.telvovia.stbemu.database.DBMpvPlayerSettingsDao;
import com.telvovia.stbemu.database.DBPortalDataDao;
import com.telvovia.stbemu.database.DBProfileChannelDao;
import com.telvovia.stbemu.database.DBProfileDao;
import com.telvovia.stbemu.database.DBRcKeyDao;
import com.telvovia.stbemu.database.DBRemoteControlDao;
import com.telvovia.stbemu.database.DBSettingsDao;
import com.telvovia.stbemu.database.DBUpdateDao;
import com.telvovia.stbemu.database.DBUpdateNewsDao;
import com.telvovia.stbemu.database.DBUpdateSettingsDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public final class DaoSession extends AbstractDaoSession {
    /**
     * One public DAO per table, ready once the constructor returns; callers use these for typed
     * queries, as DbUpdate does with updateNewsDao.
     */
    public final DBMpvPlayerSettingsDao mpvPlayerSettingsDao;
    public final DBExoPlayerSettingsDao exoPlayerSettingsDao;
    public final DBUpdateNewsDao updateNewsDao;
    public final DBInternalPlayerSettingsDao internalPlayerSettingsDao;
    public final DBPortalDataDao portalDataDao;
    public final DBExternalPlayerSettingsDao externalPlayerSettingsDao;
    public final DBAutoPlayerSettingsDao autoPlayerSettingsDao;
    public final DBRcKeyDao rcKeyDao;
    public final DBProfileDao profileDao;
    public final DBUpdateDao updateDao;
    public final DBIjkPlayerSettingsDao ijkPlayerSettingsDao;
    public final DBUpdateSettingsDao updateSettingsDao;
    public final DBRemoteControlDao remoteControlDao;
    public final DBProfileChannelDao profileChannelDao;
    public final DBSettingsDao settingsDao;

    /**
     * Per-session configuration copies; each carries this session's identity scope and is used by
     * the one DAO built on it.
     */
    private final DaoConfig mpvPlayerSettingsDaoConfig;
    private final DaoConfig exoPlayerSettingsDaoConfig;
    private final DaoConfig updateNewsDaoConfig;
    private final DaoConfig internalPlayerSettingsDaoConfig;
    private final DaoConfig portalDataDaoConfig;
    private final DaoConfig externalPlayerSettingsDaoConfig;
    private final DaoConfig autoPlayerSettingsDaoConfig;
    private final DaoConfig rcKeyDaoConfig;
    private final DaoConfig profileDaoConfig;
    private final DaoConfig updateDaoConfig;
    private final DaoConfig ijkPlayerSettingsDaoConfig;
    private final DaoConfig updateSettingsDaoConfig;
    private final DaoConfig remoteControlDaoConfig;
    private final DaoConfig profileChannelDaoConfig;
    private final DaoConfig settingsDaoConfig;

    /**
     * daoConfigMap must hold an entry for every one of the fifteen DAO classes; a missing entry
     * makes get return null and the clone call throw.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Clone before initIdentityScope, so the scope is created on this session's copy and the
        // master's shared configuration stays without one.
        mpvPlayerSettingsDaoConfig = daoConfigMap.get(DBMpvPlayerSettingsDao.class).clone();
        mpvPlayerSettingsDaoConfig.initIdentityScope(type);

        exoPlayerSettingsDaoConfig = daoConfigMap.get(DBExoPlayerSettingsDao.class).clone();
        exoPlayerSettingsDaoConfig.initIdentityScope(type);

        updateNewsDaoConfig = daoConfigMap.get(DBUpdateNewsDao.class).clone();
        updateNewsDaoConfig.initIdentityScope(type);

        internalPlayerSettingsDaoConfig = daoConfigMap.get(DBInternalPlayerSettingsDao.class).clone();
        internalPlayerSettingsDaoConfig.initIdentityScope(type);

        portalDataDaoConfig = daoConfigMap.get(DBPortalDataDao.class).clone();
        portalDataDaoConfig.initIdentityScope(type);

        externalPlayerSettingsDaoConfig = daoConfigMap.get(DBExternalPlayerSettingsDao.class).clone();
        externalPlayerSettingsDaoConfig.initIdentityScope(type);

        autoPlayerSettingsDaoConfig = daoConfigMap.get(DBAutoPlayerSettingsDao.class).clone();
        autoPlayerSettingsDaoConfig.initIdentityScope(type);

        rcKeyDaoConfig = daoConfigMap.get(DBRcKeyDao.class).clone();
        rcKeyDaoConfig.initIdentityScope(type);

        profileDaoConfig = daoConfigMap.get(DBProfileDao.class).clone();
        profileDaoConfig.initIdentityScope(type);

        updateDaoConfig = daoConfigMap.get(DBUpdateDao.class).clone();
        updateDaoConfig.initIdentityScope(type);

        ijkPlayerSettingsDaoConfig = daoConfigMap.get(DBIjkPlayerSettingsDao.class).clone();
        ijkPlayerSettingsDaoConfig.initIdentityScope(type);

        updateSettingsDaoConfig = daoConfigMap.get(DBUpdateSettingsDao.class).clone();
        updateSettingsDaoConfig.initIdentityScope(type);

        remoteControlDaoConfig = daoConfigMap.get(DBRemoteControlDao.class).clone();
        remoteControlDaoConfig.initIdentityScope(type);

        profileChannelDaoConfig = daoConfigMap.get(DBProfileChannelDao.class).clone();
        profileChannelDaoConfig.initIdentityScope(type);

        settingsDaoConfig = daoConfigMap.get(DBSettingsDao.class).clone();
        settingsDaoConfig.initIdentityScope(type);

        // DAOs are built only after every configuration has its scope, and each receives this
        // session so it can reach the others.
        mpvPlayerSettingsDao = new DBMpvPlayerSettingsDao(mpvPlayerSettingsDaoConfig, this);
        exoPlayerSettingsDao = new DBExoPlayerSettingsDao(exoPlayerSettingsDaoConfig, this);
        updateNewsDao = new DBUpdateNewsDao(updateNewsDaoConfig, this);
        internalPlayerSettingsDao = new DBInternalPlayerSettingsDao(internalPlayerSettingsDaoConfig, this);
        portalDataDao = new DBPortalDataDao(portalDataDaoConfig, this);
        externalPlayerSettingsDao = new DBExternalPlayerSettingsDao(externalPlayerSettingsDaoConfig, this);
        autoPlayerSettingsDao = new DBAutoPlayerSettingsDao(autoPlayerSettingsDaoConfig, this);
        rcKeyDao = new DBRcKeyDao(rcKeyDaoConfig, this);
        profileDao = new DBProfileDao(profileDaoConfig, this);
        updateDao = new DBUpdateDao(updateDaoConfig, this);
        ijkPlayerSettingsDao = new DBIjkPlayerSettingsDao(ijkPlayerSettingsDaoConfig, this);
        updateSettingsDao = new DBUpdateSettingsDao(updateSettingsDaoConfig, this);
        remoteControlDao = new DBRemoteControlDao(remoteControlDaoConfig, this);
        profileChannelDao = new DBProfileChannelDao(profileChannelDaoConfig, this);
        settingsDao = new DBSettingsDao(settingsDaoConfig, this);

        // Maps each entity class to its DAO; getDao and the session's generic insert, update and
        // delete calls find the DAO through this map, so a StbProfile goes to profileDao.
        registerDao(MpvPlayerSettings.class, mpvPlayerSettingsDao);
        registerDao(ExoPlayerSettings.class, exoPlayerSettingsDao);
        registerDao(UpdateNews.class, updateNewsDao);
        registerDao(InternalPlayerSettings.class, internalPlayerSettingsDao);
        registerDao(PortalData.class, portalDataDao);
        registerDao(ExternalPlayerSettings.class, externalPlayerSettingsDao);
        registerDao(AutoPlayerSettings.class, autoPlayerSettingsDao);
        // RemoteControlKey records are handled by rcKeyDao, and further down AppSettings2 by
        // settingsDao, so these class names do not line up with their DAO names.
        registerDao(RemoteControlKey.class, rcKeyDao);
        registerDao(StbProfile.class, profileDao);
        registerDao(DbUpdate.class, updateDao);
        registerDao(IjkPlayerSettings.class, ijkPlayerSettingsDao);
        registerDao(UpdateSettings.class, updateSettingsDao);
        registerDao(RemoteControl.class, remoteControlDao);
        registerDao(StbProfileChannel.class, profileChannelDao);
        registerDao(AppSettings2.class, settingsDao);
    }

    /**
     * The DAO of an entity class, raw: the repository (RecordDatabase) hands it records and keys of
     * the class it picked the DAO by.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public AbstractDao getDao(Class<? extends Object> entityClass) {
        // Delegates to the base lookup in the map filled by the constructor; an entity class not
        // registered there has no DAO to return.
        return super.getDao(entityClass);
    }
}
