/*
 * Declares the per-activity injector contract and a builder that takes a context, an activity, a
 * portal profile and an app component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface ActivityComponent extends ActivityInjector
{
  interface Builder {
    Builder setContext(Context context);

    Builder setActivity(Activity activity);

    Builder setPortal(ProfileData portal);

    Builder setAppComponent(AppComponent appComponent);

    ActivityComponent build();
  }
}
