/*
 * Firmware module that only passes the model name MAG254 to DefaultModule and adds nothing of its
 * own.
 */
package unnamed;

/**
 * The MAG254 with its generic firmware: the module of model mag-254's firmware (StbModelProfiles).
 */
public class Mag254GenericInfo extends DefaultModule {
    public Mag254GenericInfo() {
        super("MAG254");
    }
}
