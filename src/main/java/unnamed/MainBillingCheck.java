/*
 * Emits true once when the Play services check on the activity returns status 0, then completes;
 * any other status completes with no item at all.
 */
package unnamed;

import com.telvovia.stbemu.activities.MainActivity;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class MainBillingCheck
        implements ObservableOnSubscribe<Boolean>
{
    private final MainActivity activity;

    public MainBillingCheck(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter)
    {
        int isGapps = PlayServices.getInstance().isGooglePlayServicesAvailable(activity);
        // Subscribers therefore see either a single true followed by completion, or an empty
        // completion, and never false.
        if (isGapps == 0) {
            emitter.onNext(true);
        }
        emitter.onComplete();
    }
}
