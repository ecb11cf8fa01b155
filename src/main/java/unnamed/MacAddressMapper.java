/*
 * Feeds each MAC string to formatMacAddress with a fixed prefix, keeping the string's last three
 * octets.
 */
package unnamed;

final class MacAddressMapper implements se {
    private final String macPrefix;

    private final int partCount;

    MacAddressMapper(final String prefix) {
        macPrefix = prefix;
        partCount = 3;
    }

    @Override
    public final Object a(Object o) {
        return ProfileController.formatMacAddress(macPrefix, partCount, (String) o);
    }
}
