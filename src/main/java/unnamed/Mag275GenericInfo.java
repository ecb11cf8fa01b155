package unnamed;

/**
 * The MAG275 with its generic firmware: the module of model mag-275's firmware (StbModelProfiles).
 */
public class Mag275GenericInfo extends DefaultModule {
    public Mag275GenericInfo() {
        super("MAG275");
    }
}
