package unnamed;

/**
 * Stands in for jcifs' Config under its obfuscated name: a() registers the smb: URL handler,
 * a(key, value) sets a jcifs property.
 */
public final class gtf {
    private gtf() {
    }

    public static void a() {
        jcifs.Config.registerSmbURLHandler();
    }

    public static Object a(String key, String value) {
        return jcifs.Config.setProperty(key, value);
    }
}
