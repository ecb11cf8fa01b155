/*
 * Unlike its siblings, this module passes a user-agent template to DefaultModule along with the
 * model name MAG250; the %EMU_DETECTION% placeholder goes through unchanged here.
 */
package unnamed;

/**
 * The MAG250 with its generic firmware: the module a profile gets when its model registry names no
 * module for its firmware (CacheModule).
 */
public class Mag250GenericInfo extends DefaultModule {
    public Mag250GenericInfo() {
        super("MAG250", "Mozilla/5.0 (QtEmbedded; U; Linux; C%EMU_DETECTION%) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 2 rev: 250 Safari/533.3");
    }
}
