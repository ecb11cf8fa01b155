package unnamed;

/**
 * The MAG351 with its generic firmware: the module of model mag-351's firmware (StbModelProfiles).
 */
public class Mag351GenericInfo extends DefaultModule {
    public Mag351GenericInfo() {
        super("MAG351");
    }
}
