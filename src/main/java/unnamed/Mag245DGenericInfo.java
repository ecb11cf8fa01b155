/*
 * Firmware module that only passes the model name MAG245D to DefaultModule and adds nothing of its
 * own.
 */
package unnamed;

/**
 * The MAG245D with its generic firmware: the module of model mag-245-d's firmware (StbModelProfiles).
 */
public class Mag245DGenericInfo extends DefaultModule {
    public Mag245DGenericInfo() {
        super("MAG245D");
    }
}
