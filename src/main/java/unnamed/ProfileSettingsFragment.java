/*
 * Settings screen for one stored STB profile, backed by a preferences file named after the profile
 * id. onCreate loads the profile and fills the model list, then a chain of list builders runs: the
 * model picks the firmware list, and the firmware picks the user agent and display resolution
 * lists, each replacing a stored value that is not listed. Change listeners rerun the chain when
 * another model or firmware is chosen. While resumed it also reacts to saved changes by
 * regenerating device ids, toggling dependent fields and updating the running profile's player.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.telvovia.stbemu.ExPreferenceEdit;
import com.telvovia.stbemu.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

public class ProfileSettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = "fda";
    /**
     * These collaborators are assigned by AppHolder.instance.inject in onCreate and must be set
     * before anything else in onCreate reads them.
     */
    public AppComponent3 playerController;
    public HelperRegistry stbModelRegistry;
    public NavigationRegistry playerFactory;
    public RemoteRepository profileRepository;
    /**
     * Profile being edited, loaded in onCreate; the list builders write their fallback choices
     * straight into its fields.
     */
    StbProfile profile;
    /**
     * Last changed value as text, set by onSharedPreferenceChanged and shown as the summary in its
     * default branch.
     */
    String preferenceString;
    // Preferences to remove, given as "key" or "screen/key"
    static final List<String> preferencePaths;
    // Keys handed to PreferenceLocker
    static final List<String> ignoredKeys;

    /**
     * Called on the main thread for each string the install task emits: shows it in the message
     * and advances the progress bar by one.
     */
    static final void updateUnpackProgress(ProgressDialog dialog, String portalFileName) throws Exception {
        dialog.setMessage("Unpacking " + portalFileName);
        dialog.incrementProgressBy(1);
    }

    /**
     * Points the install button at the right action by checking the profile's webroot folder,
     * whose path comes from the profile uuid: if it exists the button offers removal, otherwise
     * import through the archive picker. Always returns true so click handlers can return it as
     * handled.
     */
    final boolean refreshInstallButton(Preference installPortalPreference) {
        File webroot = new File(WebrootFileSystem.getWebrootPath(this.getActivity(), this.profile.uuid));

        if (webroot.exists()) {
            installPortalPreference.setTitle(R.string.remove_portal);
            installPortalPreference.setSummary(R.string.remove_the_portal_to_allow_installing_a_different_one);
            installPortalPreference.setOnPreferenceClickListener(new InstallPortalClickListener(this, webroot, installPortalPreference));
        } else {
            installPortalPreference.setTitle(R.string.install_portal);
            installPortalPreference.setSummary(R.string.import_portal_from_zip_file_to_app_data_folder);
            installPortalPreference.setOnPreferenceClickListener(new ArchiveScanClickListener(this, webroot, installPortalPreference));
        }

        return true;
    }

    /**
     * The install button's click, once the archive picker is open: the button shows the webroot's
     * state.
     */
    final boolean handlePreferenceClick(Preference installPortalPreference) {
        return this.refreshInstallButton(installPortalPreference);
    }

    /**
     * A failed delete is only logged and the refresh still runs, so the button reports whatever
     * actually remains on disk.
     */
    final boolean deleteAndRefresh(File file, Preference installPortalPreference) {
        try {
            FileUtils.delete(file);
        } catch (IOException e) {
            Logger.logException(e);
        }
        return this.refreshInstallButton(installPortalPreference);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            AppHolder.instance.inject(this);
            Bundle args = this.getArguments();

            if (!args.containsKey("extra_profile_id")) {
                throw new IllegalStateException("Profile ID is not set!");
            }

            // The loaded profile's id then names the preferences file, so each profile keeps its
            // own settings.
            this.profile = this.profileRepository.findById(StbProfile.class, args.getLong("extra_profile_id"));
            new StringBuilder("Profile : ").append(this.profile.name).append(" -> ").append(this.profile.id);
            this.getPreferenceManager().setSharedPreferencesName(String.valueOf(profile.id));
            this.addPreferencesFromResource(R.xml.profile_settings);
            getActivity().setTitle(R.string.app_name_lite);
            int modelCount = this.stbModelRegistry.getHelpers().size();
            List<String> modelNames = new ArrayList<>(modelCount);
            List<String> modelLabels = new ArrayList<>(modelCount);
            // Each registry key gives a model whose id becomes the stored value and whose name the
            // shown label, kept in matching order.
            Stream.of(this.stbModelRegistry.getHelpers())
                    .map(Map.Entry::getKey)
                    .peek(model -> new StringBuilder("Found STB model: ").append(model.name()).append(" -> ").append(model.id()))
                    .forEach(model -> {
                        modelNames.add(model.id());
                        modelLabels.add(model.name());
                    });
            ListPreference stb_model = (ListPreference) this.findPreference("stb_model");
            stb_model.setOnPreferenceChangeListener(new StbModelChangeListener(this));
            stb_model.setEntryValues(modelNames.toArray(new CharSequence[modelNames.size()]));
            stb_model.setEntries(modelLabels.toArray(new CharSequence[modelLabels.size()]));

            // A stored model the registry does not list falls back to the first one; with models a
            // and b and a stored c, a is chosen.
            if (!modelNames.contains(this.profile.stb_model)) {
                this.profile.stb_model = modelNames.get(0);
            }

            stb_model.setValue(this.profile.stb_model);
            // Builds the firmware list for the chosen model, which in turn fills the user agents
            // and resolutions.
            updateFirmwareOptions(stb_model.getValue());
            // The custom firmware settings are editable only when the firmware is the custom
            // entry.
            setFirmwareSettingsEnabled(this.profile.firmware.equals("custom"));
            Preference installPortalPreference = this.findPreference("install_portal_button");

            // These buttons and fields are wired only when found in the inflated screen.
            if (installPortalPreference != null) {
                this.refreshInstallButton(installPortalPreference);
            }

            Preference portalUrlPreference = this.findPreference("portal_url");

            if (portalUrlPreference != null) {
                portalUrlPreference.setOnPreferenceChangeListener(new AllowChangeListener(this));
            }

            Preference resetDeviceId = this.findPreference("reset_device_id_btn");

            if (resetDeviceId != null) {
                resetDeviceId.setOnPreferenceClickListener(new ConfirmDialogClickListener(this));
            }

            Preference macPreference = this.findPreference("mac_address");

            if (macPreference != null) {
                macPreference.setOnPreferenceChangeListener(new PassThroughChangeListener(this));
            }

            // Sets the initial enabled state of the device id fields from the stored flags, since
            // the change listener is registered only later in onResume.
            this.updateDeviceIdPreferences(this.getPreferenceManager().getSharedPreferences());
            Stream.of(ignoredKeys).forEach(new PreferenceLocker(this));
            // Splitting gives one or two segments, e.g. "screen/key" becomes [screen, key], the
            // two forms RemovePreferenceCallback removes.
            Stream.of(preferencePaths)
                    .map(s -> s.split("/"))
                    .forEach(new RemovePreferenceCallback(this));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    static {
        preferencePaths = Collections.emptyList();
        ignoredKeys = Collections.emptyList();
    }

    static final void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * Rebuilds the firmware list for the given model from the model registry. With no registry for
     * the model it empties the list and rebuilds user agents with no registry. Otherwise firmware
     * ids and names fill the list in the registry's iteration order, a stored firmware that is
     * null or not listed becomes the first id, and the user agent and resolution lists are rebuilt
     * for the result. Returns true in every path, which lets StbModelChangeListener accept the
     * change.
     */
    final boolean updateFirmwareOptions(String modelName) {
        ListPreference firmware = (ListPreference) this.findPreference("firmware");
        Optional<ModuleRegistry> firmwareEntry = this.stbModelRegistry.findHelpersByName(modelName);

        if (!firmwareEntry.isPresent()) {
            firmware.setEntryValues(new String[0]);
            firmware.setEntries(new String[0]);
            this.updateUserAgentOptions((ModuleRegistry) null, this.profile.firmware);
            return true;
        }

        int firmwareCount = firmwareEntry.get().getModules().size();
        List<String> firmwareIds = new ArrayList<>(firmwareCount);
        List<String> firmwareLabels = new ArrayList<>(firmwareCount);
        Stream.of(firmwareEntry.get().getModules())
                .peek(entry -> new StringBuilder("Found firmware: ").append(entry.getKey()).append(" -> ").append(entry.getValue().getName()))
                .forEach(entry -> {
                    firmwareIds.add(entry.getKey());
                    firmwareLabels.add(entry.getValue().getName());
                });
        // The listener keeps this model's registry so later firmware picks need no new lookup.
        firmware.setOnPreferenceChangeListener(new FirmwareChangeListener(this, firmwareEntry));
        firmware.setEntryValues(firmwareIds.toArray(new CharSequence[firmwareIds.size()]));
        firmware.setEntries(firmwareLabels.toArray(new CharSequence[firmwareLabels.size()]));

        if (this.profile.firmware == null || !firmwareIds.contains(this.profile.firmware)) {
            this.profile.firmware = firmwareIds.get(0);
        }

        firmware.setValue(this.profile.firmware);
        this.updateUserAgentOptions(firmwareEntry.get(), firmware.getValue());
        this.updateDisplayResolutionOptions(firmwareEntry.get(), firmware.getValue());
        return true;
    }

    /**
     * Fills the user agent list for one firmware: its entry is looked up by id, its options go
     * through the registry's user agent resolution, and each result gives a value and a label. A
     * firmware id missing from the registry empties the list and keeps the stored user agent; a
     * stored user agent that is null or not among the values becomes the first value.
     */
    final boolean updateUserAgentOptions(ModuleRegistry firmwareRegistry, String firmwareId) {
        new StringBuilder("updateUserAgents(").append(firmwareRegistry).append(",").append(firmwareId).append(")");
        ListPreference userAgent = (ListPreference) this.findPreference("user_agent");
        List<String> userAgentValues = new ArrayList<>();
        List<String> userAgentLabels = new ArrayList<>();

        // With a null registry the loop is skipped and both lists stay empty.
        if (firmwareRegistry != null) {
            Optional<Map.Entry<String, ModuleDescriptor>> firmwareEntry = findFirmwareEntry(firmwareRegistry, firmwareId);

            if (!firmwareEntry.isPresent()) {
                clearListPreference(userAgent);
                return true;
            }

            Stream.of(firmwareRegistry.resolveUserAgents(firmwareEntry.get().getValue().getOptions()))
                    .peek(agent -> new StringBuilder("Found user agent: ").append(agent.toString()))
                    .forEach(agent -> {
                        userAgentValues.add(agent.getValue());
                        userAgentLabels.add(agent.getLabel());
                    });
        }

        userAgent.setEntryValues(userAgentValues.toArray(new CharSequence[userAgentValues.size()]));
        userAgent.setEntries(userAgentLabels.toArray(new CharSequence[userAgentLabels.size()]));

        if (this.profile.user_agent == null || !userAgentValues.contains(this.profile.user_agent)) {
            this.profile.user_agent = userAgentValues.get(0);
        }

        userAgent.setValue(this.profile.user_agent);
        return true;
    }

    /**
     * Linear search of the registry's modules for the key equal to the firmware id; an id that is
     * null or absent gives an empty Optional.
     */
    private static Optional<Map.Entry<String, ModuleDescriptor>> findFirmwareEntry(ModuleRegistry firmwareRegistry, String firmwareId) {
        return Stream.of(firmwareRegistry.getModules())
                .filter(entry -> entry.getKey().equals(firmwareId))
                .findFirst();
    }

    /**
     * Empties both arrays of a list preference; used when a firmware id has no registry entry.
     */
    private static void clearListPreference(ListPreference userAgent) {
        userAgent.setEntryValues(new String[0]);
        userAgent.setEntries(new String[0]);
    }

    /**
     * Same lookup as for user agents, but the options resolve to a map of resolution key to label.
     * Keys are lowercased to form the stored values, so a stored "720P" would not match a value
     * "720p" and would be replaced. The fallback is the registry's default resolution when it has
     * one, otherwise the first value.
     */
    public final boolean updateDisplayResolutionOptions(ModuleRegistry firmwareRegistry, String firmwareId) {
        new StringBuilder("updateUserAgents(").append(firmwareRegistry).append(",").append(firmwareId).append(")");
        ListPreference resolution = (ListPreference) this.findPreference("display_resolution");
        List<String> resolutionValues = new ArrayList<>();
        List<String> resolutionLabels = new ArrayList<>();
        String defaultResolution = null;

        if (firmwareRegistry != null) {
            Optional<Map.Entry<String, ModuleDescriptor>> firmwareEntry = findFirmwareEntry(firmwareRegistry, firmwareId);

            if (!firmwareEntry.isPresent()) {
                clearListPreference(resolution);
                return true;
            }

            Map<String, String> resolutions = firmwareRegistry.resolveDisplayResolutions(firmwareEntry.get().getValue().getOptions());
            defaultResolution = firmwareRegistry.getDefaultResolution();
            Stream.of(resolutions)
                    .peek(entry -> new StringBuilder("Found display resolution: ").append(entry.getKey()).append(" -> ").append(entry.getValue()))
                    .forEach(entry -> {
                        resolutionValues.add(((String)entry.getKey()).toLowerCase());
                        resolutionLabels.add(entry.getValue());
                    });
        }

        resolution.setEntryValues(resolutionValues.toArray(new CharSequence[resolutionValues.size()]));
        resolution.setEntries(resolutionLabels.toArray(new CharSequence[resolutionLabels.size()]));

        // defaultResolution is still null here when no registry was given.
        if (this.profile.display_resolution == null || !resolutionValues.contains(this.profile.display_resolution)) {
            this.profile.display_resolution = defaultResolution == null ? resolutionValues.get(0) : defaultResolution;
        }

        resolution.setValue(this.profile.display_resolution);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and removed in onPause, so changes saved while paused are
        // not handled here.
        this.getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        this.getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Preference connectionPref = this.findPreference(key);

        try {
            this.preferenceString = sharedPreferences.getString(key, "");
        } catch (ClassCastException e) {
            try {
                this.preferenceString = sharedPreferences.getBoolean(key, false) ? "TRUE" : "FALSE";
            } catch (ClassCastException ex) {
                this.preferenceString = "";
            }
        }

        new StringBuilder("Preference string = ").append(this.preferenceString);

        switch (key) {
            case "device_id_seed": {
                String seedSummary = sharedPreferences.getString(key, "");
                // The seed is trimmed, so one made only of spaces counts as empty and picks the
                // default or MAC-based mode.
                this.updateDeviceIds(seedSummary.trim());
                break;
            }

            case "firmware": {
                String firmware = sharedPreferences.getString(key, "");
                this.setFirmwareSettingsEnabled(firmware.equals("custom"));
                break;
            }

            // These two cases are empty and fall through to use_mac_based_device_id, so all three
            // keys refresh the device id fields.
            case "send_device_id": {
            }

            case "device_custom_dev_id2": {
            }
            case "use_mac_based_device_id": {
                this.updateDeviceIdPreferences(sharedPreferences);
                break;
            }

            case "media_player": {
                // Only a change to the profile that is currently running reaches the player; for
                // other profiles the value is just stored.
                if (!this.isProfileActive()) break;

                String mediaPlayer = sharedPreferences.getString("media_player", "exo");
                // Releases the player the factory returns for the new name before the running
                // profile is switched to it; "exo" is used when nothing is stored.
                this.playerFactory.find(mediaPlayer).release();
                this.playerController.getCurrentProfile().setMediaPlayer(mediaPlayer);
                break;
            }

            case "media_player_per_channel": {
                if (!this.isProfileActive()) break;

                boolean perChannel = sharedPreferences.getBoolean("media_player_per_channel", false);
                this.playerController.getCurrentProfile().setMediaPlayerPerChannel(perChannel);
                break;
            }

            default: {
                try {
                    // connectionPref is null for keys not on this screen; the resulting exception
                    // is caught and logged.
                    connectionPref.setSummary(this.preferenceString);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        }

    }

    /**
     * True only when a current profile exists and its id equals this fragment's profile id; with
     * no current profile the result is false.
     */
    private boolean isProfileActive() {
        return (Boolean) Optional.ofNullable(this.playerController.getCurrentProfile())
                .map(new ProfileMatchPredicate(this))
                .orElse(false);
    }

    private void setFirmwareSettingsEnabled(boolean enabled) {
        Preference firmwareSettings = this.findPreference("firmware_settings");
        firmwareSettings.setEnabled(enabled);
    }

    /**
     * Generates the three device values from the profile and writes them into their fields; for
     * example an empty seed with use_mac_based_device_id set gives mode 1, while any non-empty
     * seed gives mode 2 with the seed passed along.
     */
    final void updateDeviceIds(String seed) {
        DeviceUtils.DeviceInfo ids;

        // Mode 0: default, 1: MAC-based, 2: derived from the seed
        if (seed.isEmpty()) {
            if (this.profile.use_mac_based_device_id) {
                ids = DeviceUtils.generateDeviceId(this.getActivity(), this.profile, 1);
            } else {
                ids = DeviceUtils.generateDeviceId(this.getActivity(), this.profile, 0);
            }
        } else {
            ids = DeviceUtils.generateDeviceId(this.getActivity(), this.profile, 2, seed);
        }

        ExPreferenceEdit deviceIdEdit = (ExPreferenceEdit) this.findPreference("device_id");
        deviceIdEdit.setText(ids.deviceId);
        ExPreferenceEdit deviceId2Edit = (ExPreferenceEdit) this.findPreference("device_id2");
        deviceId2Edit.setText(ids.deviceId2);
        if (ids.deviceId2.isEmpty()) {
            deviceId2Edit.setSummary("Not available yet. Reload this portal first");
        }
        ExPreferenceEdit signatureEdit = (ExPreferenceEdit) this.findPreference("device_signature");
        signatureEdit.setText(ids.deviceSignature);
        if (ids.deviceSignature.isEmpty()) {
            signatureEdit.setSummary("Not available yet. Reload this portal first");
        }
    }

    /**
     * Sets which device id fields are editable from three stored flags. With send_device_id off
     * all four are disabled. With it on, the custom checkbox is enabled, device_id is editable
     * unless MAC-based ids are used, and device_id2 and device_signature are editable only when
     * the custom checkbox is set; e.g. send on, MAC on, custom off enables just the checkbox.
     */
    private void updateDeviceIdPreferences(SharedPreferences sharedPreferences) {
        boolean sendDeviceIds = sharedPreferences.getBoolean("send_device_id", false);
        boolean manualDeviceId2 = sharedPreferences.getBoolean("device_custom_dev_id2", false);
        boolean isMacBasedDevice = sharedPreferences.getBoolean("use_mac_based_device_id", false);
        CheckBoxPreference deviceId2CheckBox = (CheckBoxPreference) this.findPreference("device_custom_dev_id2");
        ExPreferenceEdit deviceIdEdit = (ExPreferenceEdit) this.findPreference("device_id");
        ExPreferenceEdit deviceId2Edit = (ExPreferenceEdit) this.findPreference("device_id2");
        ExPreferenceEdit signatureEdit = (ExPreferenceEdit) this.findPreference("device_signature");

        if (sendDeviceIds) {
            deviceIdEdit.setEnabled(!isMacBasedDevice);
            deviceId2CheckBox.setEnabled(true);
            deviceId2Edit.setEnabled(manualDeviceId2);
            signatureEdit.setEnabled(manualDeviceId2);
        } else {
            deviceId2CheckBox.setEnabled(false);
            deviceIdEdit.setEnabled(false);
            deviceId2Edit.setEnabled(false);
            signatureEdit.setEnabled(false);
        }
    }
}
