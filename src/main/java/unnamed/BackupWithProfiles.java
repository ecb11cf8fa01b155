package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable backup holding its metadata and the list of profiles.
 */
public class BackupWithProfiles implements Serializable {
    @ColumnInfo
    @ColumnName(name = "metadata")
    public BackupMetadata metadata;

    @ColumnInfo
    @ColumnName(name = "profiles")
    public List<StbProfile> profiles;

}
