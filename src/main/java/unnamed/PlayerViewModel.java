package unnamed;

import android.content.Context;

public final class PlayerViewModel extends BaseViewModel {

    public final Context context;
    /**
     * Current action starts at 4 until the first item-state count arrives.
     */
    public final Observable<Integer> currentAction = new Observable<>(4);

    public PlayerViewModel(Context context)
    {
        this.context = context;
    }
}
