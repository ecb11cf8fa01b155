package unnamed;

/**
 * Screen lifecycle callbacks plus toolbar setup.
 */
public interface LifecycleListener {
   void onResume();

   void onPause();

   void onStop();

   void onDestroy();

   void setupToolbar();
}
