package unnamed;

import com.telvovia.stbemu.receiver.BootReceiver;

/**
 * Injector for {@link BootReceiver}
 */
public final class BootReceiverInjector {
    public static void setSettings(BootReceiver instance, ServiceHolder object) {
        instance.settings = object;
    }
    
    public static void setStartupHandler(BootReceiver instance, BootStateStore object) {
        instance.startupHandler = object;
    }
}
