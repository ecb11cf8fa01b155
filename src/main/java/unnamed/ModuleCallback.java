package unnamed;

/**
 * ModuleCallback notifies module lifecycle events.
 */
public interface ModuleCallback {

    /**
     * Called when module ready.
     * @param iface module interface
     */
    void onModuleReady(ModuleInterface iface);

    /**
     * Called when module stopped.
     */
    void onStop();
}
