/*
 * Firmware module that only passes the model name MAG254W1 to DefaultModule and adds nothing of
 * its own.
 */
package unnamed;

/**
 * The MAG254W1 with its generic firmware: the module of model mag-254w1's firmware (StbModelProfiles).
 */
public class Mag254W1GenericInfo extends DefaultModule {
    public Mag254W1GenericInfo() {
        super("MAG254W1");
    }
}
