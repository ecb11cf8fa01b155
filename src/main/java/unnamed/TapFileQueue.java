/*
 * Names session event files from "sa_", a random UUID, "_", the current time in milliseconds and
 * ".tap". The file count and per-file size limits come from the retry configuration once one is
 * set, and fall back to the parent's limits before that or after it is set to null.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

class TapFileQueue extends EventFileManager<SessionEvent> {
    private static final String FILE_PREFIX = "sa";
    private static final String FILE_EXTENSION = ".tap";
    private AnalyticsSettings retryConfig;

    TapFileQueue(Context context, EventTransform transform, CurrentTimeProvider timeProvider, EventStorage storage) throws IOException {
        super(context, transform, timeProvider, storage, 100);
    }

    @Override
    protected String generateFileName() {
        // The UUID keeps names unique even when two files are created in the same millisecond.
        return "sa_" + UUID.randomUUID().toString() + "_" + timeProvider.getCurrentTimeMillis() + ".tap";
    }

    @Override
    protected int getMaxFilesToKeep() {
        return this.retryConfig == null ? super.getMaxFilesToKeep() : this.retryConfig.maxFilesToKeep;
    }

    @Override
    protected int getMaxByteSizePerFile() {
        return this.retryConfig == null ? super.getMaxByteSizePerFile() : this.retryConfig.maxByteSizePerFile;
    }

    void setRetryConfig(AnalyticsSettings config) {
        this.retryConfig = config;
    }
}
