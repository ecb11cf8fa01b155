package unnamed;

/**
 * The MAG322 with its generic firmware: the module of model mag-322's firmware (StbModelProfiles).
 */
public class Mag322GenericInfo extends DefaultModule {
    public Mag322GenericInfo() {
        super("MAG322");
    }
}
