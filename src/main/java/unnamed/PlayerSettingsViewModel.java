package unnamed;

/**
 * Bindable title, enabled flag and selected index, defaulting to empty, false and 0.
 */
public final class PlayerSettingsViewModel extends BaseViewModel
{

    public final Observable<String> title = new Observable<>("");
    public final Observable<Boolean> enabled = new Observable<>(false);

    private final int minItems = 0;
    private final int maxItems = 10;
    public final Observable<Integer> selectedIndex = new Observable<>(0);

}
