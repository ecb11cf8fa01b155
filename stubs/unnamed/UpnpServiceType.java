package unnamed;

/**
 * Stands in for Cling's ServiceType: the type name, as in "ContentDirectory".
 */
public final class UpnpServiceType {
    /**
     * No namespace, version or equals, unlike Cling's ServiceType.
     */
    public final String type;

    public UpnpServiceType(String type) {
        this.type = type;
    }
}
