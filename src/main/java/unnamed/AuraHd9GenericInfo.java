/*
 * A module whose only setting is its name, "AuraHD9", passed to DefaultModule.
 */
package unnamed;

/**
 * The AuraHD9 with its generic firmware: the module of model aura-hd-9's firmware (StbModelProfiles).
 */
public class AuraHd9GenericInfo extends DefaultModule {
    public AuraHd9GenericInfo() {
        super("AuraHD9");
    }
}
