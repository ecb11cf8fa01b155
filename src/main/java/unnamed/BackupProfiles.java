/*
 * Gson form of a profile backup, metadata plus profiles. Only @Expose fields are written, under
 * the names given.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Serializable backup holding its metadata and the list of profiles.
 */
public class BackupProfiles implements Serializable {
    @Expose
    @SerializedName("metadata")
    public JsonObject metadata;

    @Expose
    @SerializedName("profiles")
    public List<StbProfile> profiles;

}
