/*
 * Turns media mount and unmount broadcasts into OperationResult events with codes 3 and 4. Each
 * event carries the path and the intent extras and is published on a grg that getEvents exposes.
 * Other actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for mount/unmount actions
 */
public final class MediaMountReceiver extends BroadcastReceiver implements ItemsProvider {
    
    private grg<OperationResult> events = grg.b();
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Object[] objArr = {action, intent.getData()};
        // For these two actions the intent must carry data, because its path is read.
        if (action.equals(Intent.ACTION_MEDIA_MOUNTED))
            events.a_(new OperationResult(3, intent.getData().getPath(), intent.getExtras()));
        else if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED))
            events.a_(new OperationResult(4, intent.getData().getPath(), intent.getExtras()));
    }
    
    @Override
    public final grg<OperationResult> getEvents() {
        return events;
    }
}
