/*
 * Declares the app-level component. Its builder gathers the application, context, analytics,
 * settings, config and name, and build returns the component. The component's
 * createActivityComponent then turns an ActivityModule into an Injector for one activity.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface AppComponent4 {

    Injector createActivityComponent(ActivityModule activityModule);

    /**
     * createActivityComponent, under the name MainActivity uses.
     */
    default Injector plus(ActivityModule activityModule) {
        return createActivityComponent(activityModule);
    }

    interface AppComponentBuilder {

        AppComponentBuilder setApplication(Application application);

        AppComponentBuilder setContext(Context context);

        AppComponentBuilder setAnalytics(TabManager tabManager);

        AppComponentBuilder setSettings(ProgramFactory settingsFactory);

        AppComponentBuilder setConfig(AppConfig2 config);

        AppComponentBuilder setName(String str);

        AppComponent4 build();
    }
}
