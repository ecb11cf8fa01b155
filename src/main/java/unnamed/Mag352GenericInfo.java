package unnamed;

/**
 * The MAG352 with its generic firmware: the module of model mag-352's firmware (StbModelProfiles).
 */
public class Mag352GenericInfo extends DefaultModule {
    public Mag352GenericInfo() {
        super("MAG352");
    }
}
