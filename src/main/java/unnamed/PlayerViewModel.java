/*
 * Holds the Context and an observable currentAction, starting at 4, that ToolbarFragment
 * overwrites with each item-state count.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.BaseObservable;
import android.content.Context;

public final class PlayerViewModel extends BaseObservable {

    public final Context context;
    public final ObservableField<Integer> currentAction = new ObservableField<>(4);

    public PlayerViewModel(Context context)
    {
        this.context = context;
    }
}
