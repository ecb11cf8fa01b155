package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Firmware entry, mapped field by field from JSON keys.
 */
public final class FirmwareInfo {

    // Firmware name.
    @SerializedName("name")
    public String name;

    // Firmware file hash.
    @SerializedName("hash")
    public String hash;

    // Firmware flavor.
    @SerializedName("flavor")
    public String flavor;

    // Firmware version.
    @SerializedName("ver")
    public int version;

    // Firmware file size.
    @SerializedName("size")
    public int size;

    // Platforms of this firmware.
    @SerializedName("platforms")
    public List<String> platforms;

    // News related to this firmware.
    @SerializedName("news")
    public List<NewsItem> news;
}
