package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A named remote control together with its key mappings, as stored in a backup.
 */
public final class RemoteControlBackup implements Serializable {
    @ColumnInfo
    @ColumnName(name = "name")
    public String name;

    @ColumnInfo
    @ColumnName(name = "keys")
    public List<RemoteControlKey> keys;

}
