/*
 * A module whose only setting is its name, "AuraHD1", passed to DefaultModule.
 */
package unnamed;

/**
 * The AuraHD1 with its generic firmware: the module of model aura-hd-1's firmware (StbModelProfiles).
 */
public class AuraHd1GenericInfo extends DefaultModule {
    public AuraHd1GenericInfo() {
        super("AuraHD1");
    }
}
