/*
 * Builds the SDK's server endpoint descriptors once, in a static block, each from a HostProvider
 * builder given a comma-separated host list, a host parameter name, a port and optional path
 * settings. Endpoints that share a server are made by calling toBuilder on an already built
 * provider and setting only a path prefix and path parameter.
 */
package unnamed;

// Server endpoints used by the SDK.
public final class ExpiryPolicy {

    private static final HostProvider OFFERWALL_BASE;
    /** The offerwall endpoint. */
    public static final HostProvider OFFERWALL;
    static final HostProvider NO_GOOGLE_PLAY;
    static final HostProvider MEDIATION_SERVER;
    static final HostProvider SDK_SERVER;
    static final HostProvider AD_SERVER;
    static final HostProvider AD_SERVER_PB;

    static {
        HostProvider.ServerConfigBuilder builder = HostProvider.builder("https://sdk.adplatform.example,https://sdk-b.adnetwork.example");
        builder.hostParam = "pserver";
        builder.pathPrefix = "/api/pb?action=";
        builder.pathParam = "ppath";
        builder.port = 8086;
        builder.secure = true;
        SDK_SERVER = builder.build();

        builder = HostProvider.builder("https://ads-a.adnetwork.example,https://ads-b.adnetwork.example");
        builder.hostParam = "adserver";
        builder.secure = true;
        builder.port = 8092;
        AD_SERVER = builder.build();
        // AD_SERVER_PB starts from the built AD_SERVER, so only its protobuf path settings are set
        // here.
        HostProvider.ServerConfigBuilder builder2 = AD_SERVER.toBuilder();
        builder2.pathPrefix = "/api/pb?action=";
        builder2.pathParam = "ppath";
        AD_SERVER_PB = builder2.build();

        builder = HostProvider.builder("https://ads-a.adnetwork.example");
        builder.hostParam = "owserver";
        builder.secure = true;
        builder.port = 8092;
        OFFERWALL_BASE = builder.build();

        // OFFERWALL and NO_GOOGLE_PLAY both start from OFFERWALL_BASE, which is private and used
        // only as their template.
        builder2 = OFFERWALL_BASE.toBuilder();
        builder2.pathPrefix = "/offerwall/";
        builder2.pathParam = "offer_url";
        OFFERWALL = builder2.build();

        builder2 = OFFERWALL_BASE.toBuilder();
        builder2.pathPrefix = "/no-google-play";
        builder2.pathParam = "noplaypath";
        NO_GOOGLE_PLAY = builder2.build();
        builder = HostProvider.builder("http://mediation1.adnetwork.example");
        builder.hostParam = "medserver";
        builder.pathPrefix = "/api/mediation?action=";
        builder.port = 8113;
        MEDIATION_SERVER = builder.build();
    }

    /** The ad server's protobuf API and the SDK server under the names its stores use. */
    static final HostProvider CONFIG = AD_SERVER_PB;
    /**
     * Like CONFIG, this alias must stay below the static block, which is where SDK_SERVER gets its
     * value.
     */
    static final HostProvider PROFILE = SDK_SERVER;
}
