/*
 * Exposes App.serverUrl and reloads the source of the attached activity on reset. attach must be
 * called first, and with a MainActivity, before reset can work.
 */
package unnamed;

import android.app.Activity;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.activities.MainActivity;

public final class MainActivityNavigator implements ServerConfig {
   private Activity activity;

   @Override
   public final void attach(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final String getServerUrl() {
      return App.serverUrl;
   }

   @Override
   public final void reset() {
      ((MainActivity)this.activity).loadSource();
   }
}
