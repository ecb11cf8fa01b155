/*
 * Firmware module that only passes the model name MAG254W2 to DefaultModule and adds nothing of
 * its own.
 */
package unnamed;

/**
 * The MAG254W2 with its generic firmware: the module of model mag-254w2's firmware (StbModelProfiles).
 */
public class Mag254W2GenericInfo extends DefaultModule {
    public Mag254W2GenericInfo() {
        super("MAG254W2");
    }
}
