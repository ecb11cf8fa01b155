package unnamed;

/**
 * Screen controls callbacks plus toolbar setup.
 */
public interface LifecycleListener {
   void showView();

   void hideView();

   void focusView();

   void showControls();

   void hideControls();

   void setupToolbar();
}
