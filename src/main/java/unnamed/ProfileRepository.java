package unnamed;

/**
 * The profile manager (AppComponent3, ProfileController) as the main screen, the menus and the web
 * view reach it: the app settings, the update settings and the current profile.
 */
public interface ProfileRepository {
   AppSettings2 getSettings();

   UpdateSettings getState();

   /** Loads the stored active profile. */
   void reset();

   /** Makes the profile with this id the current one. */
   void setLastId(Long id);

   ProfileData getCurrentProfile();

   Portal getCurrentPortal();
}
