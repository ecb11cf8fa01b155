package com.appbrain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stands in for the AppBrain ad SDK's alarm-started service (SDK not served), which
 * AlarmJobScheduler's alarm starts. With no ad server there is no background work: it stops at once.
 */
public class AppBrainService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
