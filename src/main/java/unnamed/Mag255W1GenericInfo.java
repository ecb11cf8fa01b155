/*
 * Firmware module that only passes the model name MAG255W1 to DefaultModule and adds nothing of
 * its own.
 */
package unnamed;

/**
 * The MAG255W1 with its generic firmware: the module of model mag-255w1's firmware (StbModelProfiles).
 */
public class Mag255W1GenericInfo extends DefaultModule {
    public Mag255W1GenericInfo() {
        super("MAG255W1");
    }
}
