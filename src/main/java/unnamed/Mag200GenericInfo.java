/*
 * Firmware module that only passes the model name MAG200 to DefaultModule and adds nothing of its
 * own.
 */
package unnamed;

/**
 * The MAG200 with its generic firmware: the module of model mag-200's firmware (StbModelProfiles).
 */
public class Mag200GenericInfo extends DefaultModule {
    public Mag200GenericInfo() {
        super("MAG200");
    }
}
