package unnamed;

import android.databinding.ObservableField;
import android.databinding.BaseObservable;

/**
 * Bindable title, enabled flag and selected index, defaulting to empty, false and 0.
 */
public final class PlayerSettingsViewModel extends BaseObservable
{

    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<Boolean> enabled = new ObservableField<>(false);

    private final int minItems = 0;
    private final int maxItems = 10;
    public final ObservableField<Integer> selectedIndex = new ObservableField<>(0);
    public final ObservableField<Boolean> navigationIconVisible = new ObservableField<>(true);

    /**
     * Moves the progress to the given step. Property id 4 is the one the progress binding reads
     * the index under.
     */
    public final void setSelectedIndex(int index) {
        selectedIndex.set(index);
        notifyPropertyChanged(4);
    }

}
