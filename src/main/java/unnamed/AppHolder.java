package unnamed;

/**
 * AppHolder holds the global AppComponent instance.
 */
public final class AppHolder {
    /**
     * Global mutable slot; it is null until something assigns it.
     */
    public static AppComponent instance;
}
