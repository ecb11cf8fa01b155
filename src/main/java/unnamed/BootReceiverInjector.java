/*
 * Static setters that store a PlayerSettings and a BootStateStore into the fields of a
 * BootReceiver. The second pair of methods only forwards to the first, so both names write the
 * same two fields.
 */
package unnamed;

import com.telvovia.stbemu.receiver.BootReceiver;

/**
 * Injector for {@link BootReceiver}
 */
public final class BootReceiverInjector {
    public static void setSettings(BootReceiver instance, PlayerSettings object) {
        instance.settings = object;
    }
    
    /**
     * Writes startupHandler directly with no null check, so a null value is stored as is.
     */
    public static void setStartupHandler(BootReceiver instance, BootStateStore object) {
        instance.startupHandler = object;
    }

    /*
     * The names AppComponent2 calls; each hands on to the setter above.
     */

    public static void setPlayerSettings(BootReceiver target, PlayerSettings value) {
        setSettings(target, value);
    }

    public static void setReceiverStarter(BootReceiver target, BootStateStore value) {
        setStartupHandler(target, value);
    }
}
