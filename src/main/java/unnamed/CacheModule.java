/*
 * Holds the cache engine and its session storage, and picks the engine class for a profile.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

public final class CacheModule {

  DefaultModule cacheEngine = null;

  FileStorage cache;

  /**
   * Finds a registry by device type, falling back to the default helper, and takes the first entry
   * whose key equals the device model. It instantiates that descriptor's class through a public
   * no-arg constructor; with no match it uses the built-in generic module. Reflection failures and
   * NullPointerException are logged and give null.
   */
  static ModuleInterface createEngine(HelperRegistry registry, ProfileData profileData)
  {
    final ModuleRegistry mReg = (ModuleRegistry) registry.findHelpersByName(profileData.deviceType())
        .orElseGet(registry::getDefaultHelper);
    final Optional cacheApi =
        Stream.of(mReg.entries())
            .filter(new PortalKeyPredicate(profileData))
            .map((Function<Map.Entry<?, Object>, Object>) Map.Entry::getValue)
            .findFirst();

    try {

      final ModuleInterface module;

      if (cacheApi.isPresent()) {
        module = (ModuleInterface) ((ModuleDescriptor) cacheApi.get()).moduleClass().getConstructor().newInstance();
      } else {
        module = new Mag250GenericInfo();
      }
      // Initialisation runs for both the reflected module and the fallback module.
      module.init(new SettingsInitializer(profileData));

      return module;
    } catch (NoSuchMethodException e) {
      Logger.exception(e);
      Logger.error("Have you declared a public constructor for class %s?",
          ((ModuleDescriptor) cacheApi.get()).moduleClass().getName());
    } catch (InstantiationException | IllegalAccessException
        | InvocationTargetException | NullPointerException e) {
      Logger.exception(e);
    }

    return null;
  }
}
