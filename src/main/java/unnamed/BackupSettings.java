/*
 * Gson form of a settings backup. Its metadata sits beside a single AppSettings2 object.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Serializable backup holding its metadata and one application settings object.
 */
public class BackupSettings implements Serializable {
    @Expose
    @SerializedName("metadata")
    public JsonObject metadata;

    @Expose
    @SerializedName("settings")
    public AppSettings2 settings;

}
