/*
 * Firmware module for the AuraHD model, using the generic firmware's user agent.
 */
package unnamed;

/**
 * The AuraHD with its generic firmware: the module of model aura-hd's firmware (StbModelProfiles).
 */
public class AuraHdGenericInfo extends DefaultModule {
    public AuraHdGenericInfo() {
        super("AuraHD");
    }
}
