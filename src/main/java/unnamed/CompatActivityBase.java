/*
 * Lets a subclass supply its own views while layouts are inflated, falling back to the inherited
 * factory when the subclass returns null. It also limits request codes passed to
 * startIntentSenderForResult to 16 bits.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.util.AttributeSet;
import android.view.View;

abstract class CompatActivityBase extends BaseActivity {

    /**
     * Return null to let the inherited onCreateView build the view instead.
     */
    abstract View onCreateCustomView(View parent, String name, Context context, AttributeSet attrs);

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View customView = onCreateCustomView(parent, name, context, attrs);
        if (customView == null) {
            return super.onCreateView(parent, name, context, attrs);
        }
        return customView;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The three-argument form has no parent view, so null is passed on as the parent.
        View view = onCreateCustomView(null, name, context, attrs);
        if (view == null) {
            return super.onCreateView(name, context, attrs);
        }
        return view;
    }

    boolean requestingResult;

    /**
     * Accepts 0 to 65535 only; 65536 has bit 16 set and is rejected, and any negative value such
     * as -2 has its high bits set and is rejected too.
     */
    static void checkRequestCode(int requestCode) {
        if ((requestCode & ~0xffff) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }

    @Override
    public void startIntentSenderForResult(IntentSender intent, int requestCode,
                                           Intent fillInIntent, int flagsMask,
                                           int flagsValues, int extraFlags)
            throws IntentSender.SendIntentException {
        // A request code of -1 skips the check, and so does requestingResult being true.
        if (!requestingResult && requestCode != -1) {
            checkRequestCode(requestCode);
        }
        super.startIntentSenderForResult(intent, requestCode,
                fillInIntent, flagsMask, flagsValues, extraFlags);
    }
}
