/*
 * Creates FirmwareHelperKey values at runtime by wrapping four strings in FirmwareHelperKeyImpl.
 */
package unnamed;

public final class FirmwareHelperKeyFactory {

    public static FirmwareHelperKey create(String type, String group, String name, String id) {
        return new FirmwareHelperKeyImpl(type, group, name, id);
    }
}
