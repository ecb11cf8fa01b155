/*
 * Firmware module that only passes the model name MAG245 to DefaultModule and adds nothing of its
 * own.
 */
package unnamed;

/**
 * The MAG245 with its generic firmware: the module of model mag-245's firmware (StbModelProfiles).
 */
public class Mag245GenericInfo extends DefaultModule {
    public Mag245GenericInfo() {
        super("MAG245");
    }
}
