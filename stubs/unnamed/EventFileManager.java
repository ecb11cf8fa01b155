package unnamed;

import android.content.Context;

import java.io.IOException;

/**
 * Stands in for Fabric's event file manager (not served), the base of TapFileQueue: it keeps the
 * clock and the files-to-keep limit it is given. There is no analytics service here, so it writes
 * no event files and sets no size limit on them.
 */
abstract class EventFileManager<T> {
    protected final CurrentTimeProvider timeProvider;
    private final int maxFilesToKeep;

    EventFileManager(Context context, EventTransform transform, CurrentTimeProvider timeProvider, EventStorage storage,
            int maxFilesToKeep) throws IOException {
        this.timeProvider = timeProvider;
        this.maxFilesToKeep = maxFilesToKeep;
    }

    protected abstract String generateFileName();

    protected int getMaxFilesToKeep() {
        return maxFilesToKeep;
    }

    protected int getMaxByteSizePerFile() {
        return Integer.MAX_VALUE;
    }
}
