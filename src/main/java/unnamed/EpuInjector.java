/*
 * Assigns the player, repository and keyboard helper fields of a RemoteKeyHandler, which that
 * class never sets itself.
 */
package unnamed;

public final class EpuInjector
{
  public static void injectPlayer(RemoteKeyHandler delegate, NavigationRegistry t)
  {
    delegate. player = t;
  }

  public static void injectRepository(RemoteKeyHandler delegate, RemoteRepository t)
  {
    delegate. repository = t;
  }

  public static void injectKeyboardHelper(RemoteKeyHandler delegate, KeyboardHelper t)
  {
    delegate. keyboardHelper = t;
  }
}
