/*
 * Activity base that runs checkRequestCode on the request code before passing a start-for-result
 * call to the superclass. The intent and intent-sender variants use the same guard, and the start
 * always goes ahead afterwards.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

/**
 * Activity base that checks request codes before starting an activity or intent sender for a result.
 */
abstract class ActivityResultBase extends CompatActivityBase {
    /**
     * While this is true, startActivityForResult skips the request code check.
     */
    boolean resultPending = false;
    
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // A request code of -1 asks for no result, so it is never checked. Any other code, e.g. 5,
        // is checked first.
        if (!resultPending && requestCode != -1)
            checkRequestCode(requestCode);
        super.startActivityForResult(intent, requestCode, options);
    }
    
    @Override
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
                                           int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
        if (!requestingResult && requestCode != -1) {
            checkRequestCode(requestCode);
        }
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }
    
}
