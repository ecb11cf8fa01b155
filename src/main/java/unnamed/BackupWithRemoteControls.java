package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable backup holding its metadata and the saved remote controls.
 */
public class BackupWithRemoteControls implements Serializable {
    @ColumnInfo
    @ColumnName(name = "metadata")
    public BackupMetadata metadata;

    @ColumnInfo
    @ColumnName(name = "remoteControls")
    public List<RemoteControlBackup> remoteControls;

}
