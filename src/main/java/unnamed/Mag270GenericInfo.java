package unnamed;

/**
 * The MAG270 with its generic firmware: the module of model mag-270's firmware (StbModelProfiles).
 */
public class Mag270GenericInfo extends DefaultModule {
    public Mag270GenericInfo() {
        super("MAG270");
    }
}
