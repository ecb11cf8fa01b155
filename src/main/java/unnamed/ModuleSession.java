package unnamed;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Supplier;

/**
 * A firmware module's session (DefaultModule.getCallback), which the bridges get as
 * BaseBridge.session: the profile's settings stores by section (the interface store reads and
 * writes the profile's own device fields), the page's user data and config files, and the answers
 * to the set-top box commands the gSTB object passes on.
 */
final class ModuleSession extends SettingsGroup
        implements EdlHostBase.UserData, EdlHostBase.ConfigFiles, EdlHostBase.SystemCommands {
    private final ModuleInterface module;
    private final SettingsInitializer initializer;
    private final PropertyStore general;
    private final PropertyStore video;
    private final PropertyStore audio;
    private final PropertyStore subtitle;
    private final PropertyStore network;
    private final DbPropertyStore device;
    private final PropertyStore advanced;
    private final PropertyStore userData;
    private final PropertyStore configFiles;

    ModuleSession(ModuleInterface module, SettingsInitializer initializer) {
        this.module = module;
        this.initializer = initializer;
        general = initializer.createStore("general");
        video = initializer.createStore("video");
        audio = initializer.createStore("audio");
        subtitle = initializer.createStore("subtitle");
        network = initializer.createStore("network");
        device = (DbPropertyStore) initializer.createStore("interface");
        advanced = initializer.createStore("advanced");
        userData = initializer.createStore("user_data");
        configFiles = initializer.createStore("config_files");

        StbProfile p = initializer.device;
        bind("portal_mac", () -> p.mac_address, v -> p.mac_address = v);
        bind("portal_serial_number", () -> p.serial_number, v -> p.serial_number = v);
        bind("hardware_vendor", () -> p.hardware_vendor, v -> p.hardware_vendor = v);
        bind("hardware_version", () -> p.hardware_version, v -> p.hardware_version = v);
        bind("image_version", () -> p.image_version, v -> p.image_version = v);
        bind("image_description", () -> p.image_description, v -> p.image_description = v);
        bind("image_date", () -> p.image_date, v -> p.image_date = v);
        bind("firmware_js_api_ver", () -> p.firmware_js_api_ver, v -> p.firmware_js_api_ver = v);
        bind("firmware_stb_api_ver", () -> p.firmware_stb_api_ver, v -> p.firmware_stb_api_ver = v);
        bind("firmware_player_engine_ver", () -> p.firmware_player_engine_ver, v -> p.firmware_player_engine_ver = v);
        bind("http_proxy_enabled", () -> String.valueOf(p.use_http_proxy), v -> p.use_http_proxy = Boolean.valueOf(v));
        bind("web_proxy_enabled", () -> String.valueOf(p.web_proxy_enabled), v -> p.web_proxy_enabled = Boolean.valueOf(v));
        bind("http_proxy_host", () -> p.proxy_host, v -> p.proxy_host = v);
        bind("http_proxy_port", () -> String.valueOf(p.proxy_port), v -> p.proxy_port = Integer.valueOf(v));
        bind("emulation_allow_ua_detection", () -> String.valueOf(p.allow_emulator_ua_detection),
                v -> p.allow_emulator_ua_detection = Boolean.valueOf(v));
        bind("portal_send_device_id", () -> String.valueOf(p.send_device_id), v -> p.send_device_id = Boolean.valueOf(v));
        bind("portal_device_id", () -> p.device_id, v -> p.device_id = v);
        bind("portal_device_id2", () -> p.device_id2, v -> p.device_id2 = v);
        bind("portal_signature", () -> p.device_signature, v -> p.device_signature = v);
        bind("portal_use_custom_device_id2", () -> String.valueOf(p.device_custom_dev_id2),
                v -> p.device_custom_dev_id2 = Boolean.valueOf(v));
        DeviceDescriptor.describe(device);
    }

    /** A key of the interface store that is a field of the profile; a write saves the profile. */
    private void bind(String key, Supplier<String> getter, Consumer<String> setter) {
        device.putSupplierWithSetter(key, getter, value -> {
            setter.accept(value);
            initializer.systemInfo.update(initializer.device);
        });
    }

    @Override
    public PropertyStore getGeneral() {
        return general;
    }

    @Override
    public PropertyStore getVideo() {
        return video;
    }

    @Override
    public PropertyStore getAudio() {
        return audio;
    }

    @Override
    public PropertyStore getSubtitle() {
        return subtitle;
    }

    @Override
    public PropertyStore getNetwork() {
        return network;
    }

    @Override
    public PropertyStore getInterface() {
        return device;
    }

    @Override
    public PropertyStore getAdvanced() {
        return advanced;
    }

    @Override
    public String load(String key) {
        return userData.getString(key);
    }

    @Override
    public void save(String key, String value) {
        userData.putString(key, value);
    }

    @Override
    public String read(String name) {
        return configFiles.getString(name);
    }

    @Override
    public void write(String name, String value) {
        configFiles.putString(name, value);
    }

    /** The device values the page asks RDir for by name; "" for other commands. */
    @Override
    public String execute(String command) {
        switch (command) {
            case "Model":
                return module.getName();
            case "SerialNumber":
                return device.getString("portal_serial_number");
            case "MACAddress":
                return device.getString("portal_mac");
            case "Vendor":
                return device.getString("hardware_vendor");
            case "HardwareVersion":
                return device.getString("hardware_version");
            case "ImageVersion":
                return device.getString("image_version");
            case "ImageDescription":
                return device.getString("image_description");
            case "ImageDate":
                return device.getString("image_date");
            default:
                Logger.info("RDir %s: no such command", command);
                return "";
        }
    }

    /** A number the set-top box keeps (the current bank, "GetCurrentBank"): 0 when unset. */
    @Override
    public int getIntValue(String key) {
        return advanced.getInt(key);
    }

    @Override
    public void onModuleReady(ModuleInterface iface) {
    }

    @Override
    public void onStop() {
    }
}
