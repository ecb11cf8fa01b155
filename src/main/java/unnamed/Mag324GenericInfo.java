package unnamed;

/**
 * The MAG324 with its generic firmware: the module of model mag-324's firmware (StbModelProfiles).
 */
public class Mag324GenericInfo extends DefaultModule {
    public Mag324GenericInfo() {
        super("MAG324");
    }
}
