package unnamed;

import android.content.Context;

/**
 * What a firmware module starts from (CacheModule hands it to ModuleInterface.init): the profile,
 * the repository and the settings the app graph fills in, and the profile's key/value stores.
 */
public final class SettingsInitializer {
    public RemoteRepository systemInfo;
    public PlayerSettings networkManager;
    public Context appContext;
    public PlayerSettings dataAccess;
    public HelperRegistry environmentResolver;
    final StbProfile device;

    public SettingsInitializer(ProfileData profile) {
        this.device = (StbProfile) profile;
        AppHolder.instance.inject(this);
    }

    /** The profile's key/value store for one tag (portal_data rows of this profile and tag). */
    public PropertyStore createStore(String tag) {
        return new DbPropertyStore(this, tag);
    }
}
