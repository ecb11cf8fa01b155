/*
 * Starts and stops the remote control service and holds at most one subscription as an optional
 * gmc. startService builds a RemoteControlService from the current settings, but only when
 * rc_enabled is set, and subscribes through RemoteStartFunction. That function routes each
 * received button name to sendEvent, which wraps it in a WebViewEventSender and hands it to
 * eventBus.e().a.
 */
package unnamed;

import android.content.Context;

import com.telvovia.stbemu.services.remote.RemoteControlService;

/**
 * Remote control listener service.
 */
public final class RemoteControlPresenter implements SessionHelper {
    
    /**
     * Source of the application settings.
     */
    private final ProfileRepository appConfig;
    
    protected KeyboardHelper eventBus;
    
    /**
     * Starts empty, so calling stop before any start does nothing.
     */
    private sa<gmc> subscription = sa.a();
    
    public RemoteControlPresenter(ProfileRepository appConfig, KeyboardHelper eventBus) {
        this.appConfig = appConfig;
        this.eventBus = eventBus;
    }
    
    /**
     * Stops and starts the remote control service again.
     */
    @Override
    public final void restart(Context context) {
        stop();
        startService(context);
    }
    
    /**
     * Starts the remote control service if it is enabled in the settings.
     */
    @Override
    public final void startService(Context context) {
        // One listener at most: the one held is stopped first.
        stop();
        // Settings are read here at start time, so a later change takes effect only after restart.
        if (appConfig.getSettings().rc_enabled)
            subscription = sa.b(new RemoteControlService(appConfig.getSettings())).a(new RemoteStartFunction(this, context));
    }
    
    final void sendEvent(String fromJson) throws Exception {
        eventBus.e().a(new WebViewEventSender(fromJson));
    }
    
    /**
     * Stops RC listener.
     */
    @Override
    public final void stop() {
        // Calls a on the held gmc, if there is one. The field is not cleared afterwards.
        subscription.a(gmc::a);
    }
}
