/*
 * Adds the per-activity inject targets on top of the base injector contract.
 */
package unnamed;

public interface ActivityInjector extends BaseInjector {

  void inject(BaseBridge instance);

  void inject(ScanBridge instance);

  void inject(ServiceMembers instance);

  void inject(EmuWebView instance);

}
