/*
 * On a broadcast whose action ends with the boot-completed action, opens MainActivity in a new
 * task if auto-start on boot is enabled. It starts TaskSchedulerService only below Android 8 and
 * just logs on newer versions. In every such case it then notifies the boot state store.
 */
package com.telvovia.stbemu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.services.TaskSchedulerService;

import unnamed.AppHolder;
import unnamed.BootStateStore;
import unnamed.Logger;
import unnamed.PlayerSettings;

public class BootReceiver extends BroadcastReceiver {

    /**
     * This field and startupHandler are never assigned in this class, and onReceive dereferences
     * both, so they must be non-null before a broadcast arrives.
     */
    public PlayerSettings settings;

    public BootStateStore startupHandler;

    public BootReceiver() {
        AppHolder.instance.inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().endsWith(Intent.ACTION_BOOT_COMPLETED)) {
            Boolean autoStart = settings.isAutoStartOnBoot();

            if (autoStart) {
                try {
                    Intent startIntent = new Intent(context, MainActivity.class);
                    // Starting an activity from a receiver's non-activity context requires the
                    // new-task flag.
                    startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(startIntent);
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Logger.log("Task scheduler service is not supported on Android 8+");
            } else {
                context.startService(new Intent(context, TaskSchedulerService.class));
            }

            startupHandler.onBootCompleted();
        }
    }
}
