package unnamed;

/**
 * The MAG260 with its generic firmware: the module of model mag-260's firmware (StbModelProfiles).
 */
public class Mag260GenericInfo extends DefaultModule {
    public Mag260GenericInfo() {
        super("MAG260");
    }
}
