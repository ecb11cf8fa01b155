package unnamed;

/**
 * A firmware module's session: the ModuleCallback the module hands out (CacheSessionFactory), which
 * the bridges keep as BaseBridge.session and read as a SettingsGroup.
 */
public interface Session extends ModuleCallback {
}
