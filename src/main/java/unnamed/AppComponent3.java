/*
 * Combines AppConfig2 and ProfileRepository with a record-type module lookup, id setters, reset,
 * and accessors for settings, state and config.
 */
package unnamed;

public interface AppComponent3 extends AppConfig2, ProfileRepository {
   Record getModule(Class<? extends Record> type);

   void setLastId(Long id);

   void setCurrentId(Long id);

   void reset();

   AppSettings2 getSettings();

   UpdateSettings getState();

   ProfileData getConfig();

   @Override
   ProfileData getLogger();
}
