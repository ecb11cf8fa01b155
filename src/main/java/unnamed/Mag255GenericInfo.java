/*
 * Firmware module that only passes the model name MAG255 to DefaultModule and adds nothing of its
 * own.
 */
package unnamed;

/**
 * The MAG255 with its generic firmware: the module of model mag-255's firmware (StbModelProfiles).
 */
public class Mag255GenericInfo extends DefaultModule {
    public Mag255GenericInfo() {
        super("MAG255");
    }
}
