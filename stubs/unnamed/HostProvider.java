package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the AppBrain ad SDK's server address (SDK not served): its hosts (given
 * comma-separated), the settings that may name another host or path, its port and whether it is
 * secure. It only holds the address; the ad SDK's HTTP client here reaches no server.
 */
public final class HostProvider {
    public static final class ServerConfigBuilder {
        final List<String> hosts;
        public String hostParam;
        public String pathPrefix;
        public String pathParam;
        public int port;
        public boolean secure;

        ServerConfigBuilder(List<String> hosts) {
            this.hosts = hosts;
        }

        public HostProvider build() {
            return new HostProvider(this);
        }
    }

    private final List<String> hosts;
    final String hostParam;
    final String pathPrefix;
    final String pathParam;
    final int port;
    final boolean secure;

    private HostProvider(ServerConfigBuilder builder) {
        this.hosts = Collections.unmodifiableList(new ArrayList<>(builder.hosts));
        this.hostParam = builder.hostParam;
        this.pathPrefix = builder.pathPrefix;
        this.pathParam = builder.pathParam;
        this.port = builder.port;
        this.secure = builder.secure;
    }

    public static ServerConfigBuilder builder(String hosts) {
        return new ServerConfigBuilder(Arrays.asList(hosts.split(",")));
    }

    public ServerConfigBuilder toBuilder() {
        ServerConfigBuilder builder = new ServerConfigBuilder(hosts);
        builder.hostParam = hostParam;
        builder.pathPrefix = pathPrefix;
        builder.pathParam = pathParam;
        builder.port = port;
        builder.secure = secure;
        return builder;
    }

    public List<String> getHosts() {
        return hosts;
    }
}
