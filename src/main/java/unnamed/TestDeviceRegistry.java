/*
 * Decides whether a RequestProto is listed in the "medadids" setting, a space-separated list of
 * ids parsed into RequestProto values. The parsed set is rebuilt only when the settings store's
 * version changes, and the method is synchronized so a rebuild and a lookup never interleave. A
 * null request never matches, and ids that fail to parse are skipped.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class TestDeviceRegistry {
    private static final TestDeviceRegistry INSTANCE = new TestDeviceRegistry();
    private long settingsVersion;
    private final Set testDevices = new HashSet();

    public static TestDeviceRegistry getInstance() {
        return INSTANCE;
    }

    public final synchronized boolean isTestDevice(RequestProto requestProto) {
        if (requestProto == null) {
            return false;
        }
        long version = AnalyticsHelper.Store.getInstance().version;
        if (this.settingsVersion != version) {
            this.settingsVersion = version;
            this.testDevices.clear();
            AnalyticsHelper.Store.getInstance();
            String string2 = AnalyticsHelper.getString2("medadids", null);
            if (string2 != null) {
                for (String id : string2.split(" ")) {
                    RequestProto parsed = RequestProto.parse(id);
                    if (parsed != null) {
                        this.testDevices.add(parsed);
                    }
                }
            }
        }
        // The match relies on RequestProto equality with the parsed values.
        return this.testDevices.contains(requestProto);
    }
}
