/*
 * Singleton factory whose get returns a fresh MainActivityNavigator on each call, with no activity
 * attached yet.
 */
package unnamed;

public final class MainActivityNavigatorFactory implements Factory {
   private static final MainActivityNavigatorFactory INSTANCE = new MainActivityNavigatorFactory();

   public static MainActivityNavigatorFactory getInstance() {
      return INSTANCE;
   }

   @Override
   public final Object get() {
      return new MainActivityNavigator();
   }
}
