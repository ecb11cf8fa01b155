/*
 * Static slots for the app component and the activity injector, shared by every reader.
 */
package unnamed;

public final class Components {
    public static Injector activityInjector;
    public static AppComponent4 appComponent;
}
