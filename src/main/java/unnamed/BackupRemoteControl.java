/*
 * Gson form of one backed-up remote control. Only @Expose fields are written, under the serialized
 * names.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A named remote control together with its key mappings, as stored in a backup.
 */
public final class BackupRemoteControl implements Serializable {
    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("keys")
    public List<RemoteControlKey> keys;

}
