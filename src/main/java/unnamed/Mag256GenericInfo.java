package unnamed;

/**
 * The MAG256 with its generic firmware: the module of model mag-256's firmware (StbModelProfiles).
 */
public class Mag256GenericInfo extends DefaultModule {
    public Mag256GenericInfo() {
        super("MAG256");
    }
}
