package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the AppBrain ad SDK's settings-update messages (SDK not served): an update of the
 * SDK's two settings files (clear flags and entries) and an entry of it. No ad server sends one.
 */
public final class ProfileProto {
    private ProfileProto() {
    }

    public static final class Update {
        public boolean hasFallbackClear;
        public boolean clearFallback;
        public final List<Entry> fallbackEntries = new ArrayList<>();
        public boolean hasLocalClear;
        public boolean clearLocal;
        public final List<Entry> localEntries = new ArrayList<>();
        public boolean resetTime;

        public boolean isFallbackClear() {
            return hasFallbackClear;
        }

        public boolean isLocalClear() {
            return hasLocalClear;
        }
    }

    public static final class Entry {
        public String key;
        public String value;
        public boolean hasRemoval;
        public boolean removal;

        public boolean isRemoval() {
            return hasRemoval;
        }
    }
}
