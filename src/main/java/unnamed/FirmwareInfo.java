package unnamed;

import java.util.List;

/**
 * Firmware entry, mapped field by field from JSON keys.
 */
public final class FirmwareInfo {

    // Firmware name.
    @JsonKey("name")
    public String name;

    // Firmware file hash.
    @JsonKey("hash")
    public String hash;

    // Firmware flavor.
    @JsonKey("flavor")
    public String flavor;

    // Firmware version.
    @JsonKey("ver")
    public int version;

    // Firmware file size.
    @JsonKey("size")
    public int size;

    // Platforms of this firmware.
    @JsonKey("platforms")
    public List<String> platforms;

    // News related to this firmware.
    @JsonKey("news")
    public List<NewsItem> news;
}
