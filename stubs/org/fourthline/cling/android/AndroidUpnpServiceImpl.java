package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;

import unnamed.UpnpServiceBinder;

/**
 * Stands in for Cling's Android UPnP service (Cling's Android module is not served): a bound service
 * that runs an org.jupnp UPnP stack and hands out a {@link UpnpServiceBinder}. Which network
 * interfaces and addresses the stack uses is set by org.jupnp's system properties
 * (org.jupnp.network.useInterfaces, org.jupnp.network.useAddresses; see
 * {@link AndroidUpnpServiceConfiguration}).
 */
public class AndroidUpnpServiceImpl extends Service {
    protected UpnpService upnpService;
    protected final Binder binder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        upnpService = new UpnpServiceImpl(new AndroidUpnpServiceConfiguration());
        upnpService.startup();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        upnpService.shutdown();
        super.onDestroy();
    }

    /**
     * This binder offers only get(). Cling's binder also hands out the configuration, the registry
     * and the control point.
     */
    protected class LocalBinder extends Binder implements UpnpServiceBinder {
        @Override
        public UpnpService get() {
            return upnpService;
        }
    }
}
