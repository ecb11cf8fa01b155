/*
 * Describes the emulated box to the page. Instance getters read the settings store the descriptor
 * was built with. The static version getters read whichever store was described last, held in one
 * shared field; each new descriptor and each describe call replaces it. Missing values come back
 * as empty strings, never null. The button constants have names equal to their values, so
 * DefaultModule.translateKey passes them on unchanged.
 */
package unnamed;

/**
 * The emulated set-top box as the page sees it: remote button names (sent to the page through the
 * firmware's key translation, as RemoteKeyHandler's fixed names are), device event codes, and the
 * model and firmware image the gSTB object reports (the firmware module's name and the settings
 * the profile keeps for the image and the API versions).
 */
public final class DeviceDescriptor {
    /** Device events for WebViewWrapper.onDeviceEvent; the same states JsEvents.dispatchMount sends. */
    public static final int USB_UNMOUNTED = 0;
    /**
     * Mounted is 1, unmounted is 0.
     */
    public static final int USB_MOUNTED = 1;

    /** The settings of the device described last, for the version getters. */
    private static PropertyStore current;

    private final ModuleInterface firmware;
    private final PropertyStore settings;

    DeviceDescriptor(ModuleInterface firmware, PropertyStore settings) {
        this.firmware = firmware;
        this.settings = settings;
        // Building a descriptor also switches the static version getters over to these settings.
        describe(settings);
    }

    /** Makes a profile's settings the ones the version getters read (its module's session does, as it starts). */
    static void describe(PropertyStore settings) {
        current = settings;
    }

    /**
     * A null store or a missing key both give "", so callers never need a null check.
     */
    private static String value(PropertyStore store, String key) {
        String value = store == null ? null : store.getString(key);
        return value == null ? "" : value;
    }

    /**
     * Reads the last described store, not the settings of any particular instance.
     */
    public static String getJsApiVersion() {
        return value(current, "firmware_js_api_ver");
    }

    public static String getStbApiVersion() {
        return value(current, "firmware_stb_api_ver");
    }

    public static String getPlayerEngineVersion() {
        return value(current, "firmware_player_engine_ver");
    }

    /** The model: the firmware module's name. */
    public String getPlatformName() {
        // Delegates to the module's getName, for example "AuraHD" for AuraHdGenericInfo.
        return firmware.getName();
    }

    /**
     * Keys are read from this instance's own store, unlike the static version getters.
     */
    public String getModelCodeA() {
        return value(settings, "image_date");
    }

    public String getModelCodeB() {
        return value(settings, "image_version");
    }

    public String getBrand() {
        return value(settings, "image_description");
    }

    /** Toolbar menu buttons (MainMenuItemClickListener) and key map actions. */
    public static final String BTN_APP = "BTN_APP";
    public static final String BTN_FRAME = "BTN_FRAME";
    public static final String BTN_SERVICE = "BTN_SERVICE";
    public static final String BTN_BACK = "BTN_BACK";
    public static final String BTN_BLUE = "BTN_BLUE";
    public static final String BTN_CHANNEL_MINUS = "BTN_CHANNEL_MINUS";
    public static final String BTN_CHANNEL_PLUS = "BTN_CHANNEL_PLUS";
    public static final String BTN_DOWN = "BTN_DOWN";
    public static final String BTN_EXIT = "BTN_EXIT";
    public static final String BTN_GREEN = "BTN_GREEN";
    public static final String BTN_INFO = "BTN_INFO";
    public static final String BTN_KEYPAD_0 = "BTN_KEYPAD_0";
    public static final String BTN_KEYPAD_1 = "BTN_KEYPAD_1";
    public static final String BTN_KEYPAD_2 = "BTN_KEYPAD_2";
    public static final String BTN_KEYPAD_3 = "BTN_KEYPAD_3";
    public static final String BTN_KEYPAD_4 = "BTN_KEYPAD_4";
    public static final String BTN_KEYPAD_5 = "BTN_KEYPAD_5";
    public static final String BTN_KEYPAD_6 = "BTN_KEYPAD_6";
    public static final String BTN_KEYPAD_7 = "BTN_KEYPAD_7";
    public static final String BTN_KEYPAD_8 = "BTN_KEYPAD_8";
    public static final String BTN_KEYPAD_9 = "BTN_KEYPAD_9";
    public static final String BTN_LEFT = "BTN_LEFT";
    public static final String BTN_MENU = "BTN_MENU";
    public static final String BTN_MUTE = "BTN_MUTE";
    public static final String BTN_OK = "BTN_OK";
    public static final String BTN_PG_DOWN = "BTN_PG_DOWN";
    public static final String BTN_PG_UP = "BTN_PG_UP";
    public static final String BTN_RED = "BTN_RED";
    public static final String BTN_REFRESH = "BTN_REFRESH";
    public static final String BTN_RIGHT = "BTN_RIGHT";
    public static final String BTN_TV = "BTN_TV";
    public static final String BTN_UP = "BTN_UP";
    public static final String BTN_VIDEO_FORWARD = "BTN_VIDEO_FORWARD";
    public static final String BTN_VIDEO_PLAY_PAUSE = "BTN_VIDEO_PLAY_PAUSE";
    public static final String BTN_VIDEO_REWIND = "BTN_VIDEO_REWIND";
    public static final String BTN_VIDEO_STOP = "BTN_VIDEO_STOP";
    public static final String BTN_VOLUME_DOWN = "BTN_VOLUME_DOWN";
    public static final String BTN_VOLUME_UP = "BTN_VOLUME_UP";
    public static final String BTN_YELLOW = "BTN_YELLOW";
}
