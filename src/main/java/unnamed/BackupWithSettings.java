package unnamed;

import java.io.Serializable;

/**
 * Serializable backup holding its metadata and one application settings object.
 */
public class BackupWithSettings implements Serializable {
    @ColumnInfo
    @ColumnName(name = "metadata")
    public BackupMetadata metadata;

    @ColumnInfo
    @ColumnName(name = "settings")
    public AppSettings settings;

}
