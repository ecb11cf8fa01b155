package unnamed;

/**
 * The MAG255W2 with its generic firmware: the module of model mag-255w2's firmware (StbModelProfiles).
 */
public class Mag255W2GenericInfo extends DefaultModule {
    public Mag255W2GenericInfo() {
        super("MAG255W2");
    }
}
