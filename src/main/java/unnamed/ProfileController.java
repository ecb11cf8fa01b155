/*
 * Owns app settings, per-player settings, update settings and the current STB profile, all read
 * from and written to the RemoteRepository. The constructor seeds defaults on first run,
 * optionally importing profiles from a stbemu-init.yaml file, then migrates from the previous
 * version code and stamps the current one. reset() or setLastId() must run before the profile
 * getters, because those read currentProfile. getConfig() builds each new profile, and
 * buildProfiles() overlays init-file values on such defaults.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DBPortalDataDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import org.greenrobot.greendao.query.QueryBuilder;

public final class ProfileController implements AppComponent3 {

    protected Context context;
    protected RemoteRepository store;
    AppSettings2 appSettings;
    /**
     * Static, so it is shared by every instance and reassigned each time a constructor runs;
     * getState() returns it.
     */
    private static UpdateSettings updateSettings;
    /**
     * Null until reset() or setLastId() sets it; isEnabled, getName, getVersion and the profile
     * getters read it.
     */
    private StbProfile currentProfile = null;

    public ProfileController(Context context, RemoteRepository store) {
        this.context = context;
        this.store = store;

        // A missing settings row with id 1 means first run: defaults are built below and the init
        // file is looked for.
        this.appSettings = store.findById(AppSettings2.class, 1L);

        if (appSettings == null) {

            // Global app settings
            final AppSettings2 setting = new AppSettings2();
            setting.profile_id = 0L;
            setting.debug_threads = false;
            setting.debug_resources = false;
            setting.debug_stub = false;
            setting.debug_injections = false;
            // With this previous code the migration below starts from 1007000 (10070000 / 10) and
            // so passes case 1007140.
            setting.app_prev_version_code = 10070000;
            setting.app_version_code = 10110600; //e.g 1020018 - major: 1, minor: 2, release: 0, beta: 18
            setting.app_mod_version = "googleplay";
            setting.app_language = "default";
            setting.settings_password_protection = false;
            setting.settings_password = "0000";
            setting.controls_display_timeout = 5000;
            setting.autostart_on_boot = false;
            setting.rc_enabled = true;
            setting.rc_device_name = Build.MODEL;
            setting.rc_password = "";
            setting.video_aspect_ratio = 11;
            setting.hide_navigation_bar = true;
            setting.always_show_overlay_buttons = true;
            setting.screen_orientation = "sensor";
            setting.pause_media_in_background = true;
            setting.activity_hardware_acceleration = 2;

            setting.network_enable_cache = true;
            setting.network_cache_size = 20480;

            setting.javascript_show_alert = true;

            setting.soft_keyboard_im = 0;
            setting.keyboard_type = 0;
            setting.keyboard_pos = "default";
            setting.keyboard_languages = "eng:rus:ukr";
            setting.keyboard_active_language = "eng";
            setting.keyboard_show_focus = true;
            setting.keyboard_size = 0;

            // Media
            setting.ijk_use_mediacodec = true;
            setting.ijk_mediacodec_auto_rotate = false;
            setting.ijk_frame_drop = true;
            setting.ijk_opensles_enabled = true;
            setting.ijk_pixel_format = "";
            setting.ijk_max_fps = 0;
            setting.ijk_safe_mode = -1;
            setting.ijk_analyze_duration = 2000000;

            setting.ijk_probe_size = 4096;
            setting.ijk_fflags = "";
            setting.ijk_user_agent = "ijkplayer";
            setting.ijk_inf_buffer = false;

            setting.browser_scaling_method = 0;

            setting.recommendations_service_enabled = true;

            setting.upnp_enabled = false;

            setting.firstStart = true;

            setting.pip_mode_on_pause = false;

            appSettings = setting;

            RemoteKeyHandler.initDatabase(this.store);

            // Look for an init file in the downloads folder, the storage root and the app's external files folder
            List candidates = new ArrayList<>();
            candidates.add(sa.b(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)));
            candidates.add(sa.b(Environment.getExternalStorageDirectory()));
            candidates.add(sa.b(context.getExternalFilesDir(null)));

            // Each candidate directory that is present becomes <dir>/stbemu-init.yaml. Only files
            // that exist and are readable go on to be wrapped as InitFile and parsed by
            // FileDetailsMapper.
            glp initFiles = glp.a(candidates)
                    .a((gms<sa>) sa::c)
                    .b((gmq<sa<Object>, Object>) optional -> optional.b())
                    .b((gmq<File, sa<File>>) dir -> sa.b(new File(dir, "stbemu-init.yaml")))
                    .a((gms<sa>) sa::c)
                    .b((gmq<sa<Object>, Object>) optional -> optional.b())
                    .a((gmp<File>) file -> Logger.log("Checking file %s", file.getAbsoluteFile()))
                    .a((gmp<File>) file -> {
                        Object[] args = {file, file.exists(), file.canRead()};
                    })
                    .a((gms<File>) file -> file.exists() && file.canRead())
                    .a((gmp<File>) file -> {
                        Object[] args = {file};
                    })
                    .b((gmq<File, InitFile>) InitFile::new)
                    .a(FileDetailsMapper.INSTANCE);

            gmp errorHandler = (gmp<Throwable>) Logger::error;
            // Parse failures go to Logger.error, and each parsed config becomes a ProfileBundle
            // through ProfileBundleMapper.
            glp profileBundles = initFiles.a(gmy.b(), errorHandler, gmy.c, gmy.c)
                    .a()
                    .b(new ProfileBundleMapper(this));

            // Falls back to the default profile when no init file was found
            gls fallback = emitter -> {
                // The tag is null, so no profile name matches it below and the active id falls
                // back to 1.
                emitter.a_(new ProfileBundle(appSettings, defaultProfiles(), null));
                emitter.G_();
            };
            gmz.a(fallback, "other is null");

            // For the chosen bundle this adopts its settings and stores its profiles. It then
            // activates the profile named by the tag, saves the settings and writes one default
            // row per player type.
            gov.a(gre.a(new gpp(profileBundles, fallback)), (gmp<ProfileBundle>) profileBundle -> {
                appSettings = (AppSettings2) profileBundle.source;

                // Example: with profiles named "A" and "B" and tag "B", the result is B's id.
                // Unnamed profiles are dropped before the equals test, and when nothing matches
                // the result is 1.
                final long profileId = (Long) sb.a(sb.a(profileBundle.profiles)
                        .a((se<ProfileData, ProfileData>) profile -> {
                            store.insert(profile);
                            return profile;
                        })
                        .b()) // all are inserted before the first named one is looked for
                        .a(profileData -> {
                            Object[] args = {profileData};
                        })
                        .a(extEmuProfile -> {
                            new StringBuilder("New profile ID: ").append(extEmuProfile.getId());
                        })
                        .a((sg<ProfileData>) extEmuProfile ->
                                extEmuProfile.getName() != null && !extEmuProfile.getName().isEmpty())
                        .a((sg<ProfileData>) extEmuProfile ->
                                extEmuProfile.getName().equals(profileBundle.tag))
                        .a((se<Record, Long>) Record::getId)
                        .c()
                        .c(1L);

                Object[] idArgs = {profileId};
                Object[] repeatedIdArgs = {profileId};

                // Initialize profiles
                appSettings.profile_id = profileId;

                // update app settings
                store.update(appSettings);

                // create player defaults
                final MpvPlayerSettings mpvSettings = new MpvPlayerSettings();
                mpvSettings.gpu_debug = false;
                mpvSettings.hardware_decoding = true;
                // The sync mode comes from a string resource rather than a literal.
                mpvSettings.video_sync = context.getString(2131755491);
                mpvSettings.video_fast_decode = false;
                mpvSettings.video_interpolation = false;
                mpvSettings.video_debanding = "";
                mpvSettings.video_scale = "";
                mpvSettings.video_downscale = "";
                mpvSettings.video_tscale = "";
                // createPlayer and getModule later look these settings classes up by id 1.
                store.update(mpvSettings);
                store.update(new AutoPlayerSettings());
                store.update(new ExoPlayerSettings());
                store.update(new ExternalPlayerSettings());
                store.update(new IjkPlayerSettings());
                store.update(new InternalPlayerSettings());
            }, Logger::error, NoOpAction2.INSTANCE);
        }

        // Runs on every start, the first included. The stored code is divided by 10 as for
        // migrateHardwareAcceleration, so 10110600 becomes 1011060.
        RemoteKeyHandler.migrateDefaults(store, appSettings.app_prev_version_code / 10);

        final int prevVersionCode = appSettings.app_prev_version_code;
        final String modVersion = appSettings.app_mod_version;
        final int major = prevVersionCode / 1000000;
        final int minor = prevVersionCode % 1000000 / 10000;
        final int release = prevVersionCode % 10000 / 1000;
        final int beta = prevVersionCode % 1000;
        new StringBuilder("Previous app version ( major: ").append(major).append(", minor: ").append(minor)
                .append(", release: ").append(release).append(", beta: ").append(beta).append(", mod: ")
                .append(modVersion).append(")");

        // Uses the code saved by the previous start, before it is overwritten just below.
        migrateHardwareAcceleration(appSettings.app_prev_version_code / 10);

        // After this the next start migrates from 1011060, which equals the target in
        // migrateHardwareAcceleration, so that loop is skipped.
        appSettings.app_prev_version_code = appSettings.app_version_code;
        appSettings.app_version_code = 10110600;
        store.update(appSettings);

        // Loaded on every start; a new row with id 1 is created only when none is stored.
        if ((updateSettings = store.findById(UpdateSettings.class, 1L)) == null) {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            UpdateSettings perAppProps = new UpdateSettings();
            perAppProps.id = 1L;
            perAppProps.last_check_timestamp = 0L;
            perAppProps.next_check_timestamp = 0L;
            // Automatic update checks are on unless the installer is the Google Play Store
            // package; a null installer also leaves them on.
            perAppProps.auto_check_updates = !"com.android.vending".equals(installer);
            perAppProps.use_root = false;
            perAppProps.auto_update_enabled = false;
            perAppProps.days_to_install = "1";
            perAppProps.time_to_install = "04:00";

            updateSettings = perAppProps;
            store.update(updateSettings);
        }
    }

    /**
     * Builds one profile per init entry, in input order. Each starts from a fresh getConfig()
     * default with its own UUID and name, and the entry's values are overlaid through
     * ProfileMerger.merge, which receives each value plus the default's getter and setter. An
     * empty list yields the single default profile instead.
     */
    final List<ProfileData> buildProfiles(final ProfileMerger device, final List<? extends InitProfile> profiles) {
        Object[] args = {device, profiles};

        if (profiles.isEmpty()) {
            return defaultProfiles();
        }

        final List<ProfileData> result = new ArrayList<>();

        for (int i = 0; i < profiles.size(); i++) {
            Object[] stepArgs = {i, null};
            final ProfileData defaults = getConfig();
            final InitProfile profile = profiles.get(i);

            Object[] populateArgs = {defaults, profile};

            ProfileMerger.merge(profile.getPortalUrl(), defaults::getPortalUrl, defaults::setPortalUrl);
            ProfileMerger.merge(profile.getName(), defaults::getName, defaults::setName);
            // The MAC getter is a ProfileMacGetter over the same default rather than a method
            // reference.
            ProfileMerger.merge(profile.getMacAddress(), new ProfileMacGetter(defaults), defaults::setMacAddress);
            ProfileMerger.merge(profile.getSerialNumber(), defaults::getSerialNumber, defaults::setSerialNumber);

            final InitDevice gear = profile.getDevice();
            // Model and proxy values are merged only when the entry has those sections; otherwise
            // the defaults stay.
            if (gear != null) {
                ProfileMerger.merge(gear.getModel(), defaults::getStbModel, defaults::setStbModel);
            }

            final InitProxy proxy = (InitProxy) profile.getProxy();
            if (proxy != null) {
                ProfileMerger.merge(proxy.host, defaults::getProxyHost, defaults::setProxyHost);
                ProfileMerger.merge(proxy.port, defaults::getProxyPort, defaults::setProxyPort);
            }

            result.add(defaults);
        }

        return result;
    }

    /**
     * Walks every version from prevVersion up to 1011060 inclusive and applies the step for each
     * case it passes; only 1007140 has a step. Example: 1007000 passes 1007140 and sets
     * acceleration to 2, 1008000 starts beyond it and changes nothing, and 1011060 or higher skips
     * the loop. Changes stay in memory until the constructor saves appSettings.
     */
    private void migrateHardwareAcceleration(int prevVersion) {
        final int newVersion = 1011060;

        Object[] args = {prevVersion, newVersion};

        if (prevVersion < newVersion) {
            while (prevVersion <= newVersion) {
                switch (prevVersion) {
                    case 1007140:
                        appSettings.activity_hardware_acceleration = 2;
                        break;
                }

                prevVersion++;
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return currentProfile.udpxy_enabled;
    }

    @Override
    public final String getName() {
        return currentProfile.udpxy_url;
    }

    @Override
    public final String getVersion() {
        return currentProfile.overwrite_stream_protocol;
    }

    /**
     * Read from app settings, so unlike the profile getters this works before a profile is loaded.
     */
    @Override
    public final int getMaxRetries() {
        return appSettings.video_aspect_ratio;
    }

    /**
     * Loads the stored active profile. If it is gone, the first stored profile is used; with none
     * stored, a new default is stored and used.
     */
    @Override
    public final void reset() {
        StbProfile profile = store.findById(StbProfile.class, appSettings.profile_id);

        if (profile == null) {
            List profiles = store.listAll(StbProfile.class);

            StbProfile p = null;

            if (!profiles.isEmpty()) {
                p = (StbProfile) profiles.get(0);
            }

            if (p == null) {
                // Inserted before applyProfile, which copies its id into the settings and saves
                // them.
                p = (StbProfile) defaultProfiles().get(0);
                store.insert(p);
            }

            applyProfile(p);
        } else {
            applyProfile(profile);
        }
    }

    @Override
    public final AppSettings2 getSettings() {
        return appSettings;
    }

    @Override
    public final Record getModule(Class<? extends Record> player) {
        return store.findById(player, 1L);
    }

    @Override
    public final boolean isDebug() {
        // True on API 16 (Jelly Bean) and above.
        final boolean M = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

        return M;
    }

    @Override
    public final ConfigStore createPlayer(PlayerSession mediaPlayer) {
        // Each player type maps to its own settings class, read from the row with id 1. A null
        // player or any other type reaches the exception.
        if (mediaPlayer instanceof ExoPlayerImpl) {
            return store.findById(ExoPlayerSettings.class, 1L);
        } else if (mediaPlayer instanceof IjkMediaPlayerImpl) {
            return store.findById(IjkPlayerSettings.class, 1L);
        } else if (mediaPlayer instanceof MediaPlayerPlayer) {
            return store.findById(InternalPlayerSettings.class, 1L);
        } else if (mediaPlayer instanceof ExternalVideoPlayer) {
            return store.findById(ExternalPlayerSettings.class, 1L);
        } else if (mediaPlayer instanceof PlaybackService) {
            return store.findById(MpvPlayerSettings.class, 1L);
        } else if (mediaPlayer instanceof PlayerController2) {
            return store.findById(AutoPlayerSettings.class, 1L);
        } else {
            throw new IllegalArgumentException("Unknown player " + mediaPlayer);
        }
    }

    @Override
    public final UpdateSettings getState() {
        return updateSettings;
    }

    /**
     * Keeps the chosen profile in memory and persists its id, so the next reset() loads it again.
     */
    private void applyProfile(final StbProfile profile) {
        new StringBuilder("Loading profile ").append(profile.name);
        currentProfile = profile;
        appSettings.profile_id = profile.id;
        store.update(appSettings);
    }

    @Override
    public final void setLastId(final Long id) {
        // The loaded profile goes straight into applyProfile, which reads its name and id, so the
        // id should name a stored profile.
        currentProfile = store.findById(StbProfile.class, id);
        applyProfile(currentProfile);
    }

    /**
     * Builds a new, unsaved StbProfile on each call with a fresh random UUID, so each call gets
     * its own uuid and name suffix.
     */
    @Override
    public final ProfileData getConfig() {
        Object[] args = {null};

        // Generate UUID
        final String uuid = UUID.randomUUID().toString();

        // Build default entity
        final StbProfile defaultConfig = new StbProfile();
        defaultConfig.uuid = uuid;
        // The display name fills a string resource's format with the first six characters of the
        // UUID.
        defaultConfig.name = String.format(context.getString(2131755456), uuid.substring(0, 6));
        defaultConfig.use_extended_mag_api = false;

        defaultConfig.stb_model = "mag-250";
        defaultConfig.firmware = "generic";

        defaultConfig.image_version = context.getString(2131755414);
        defaultConfig.image_date = context.getString(2131755412);
        defaultConfig.image_description = context.getString(2131755413);
        defaultConfig.firmware_js_api_ver = "328";
        defaultConfig.firmware_stb_api_ver = "134";
        defaultConfig.firmware_player_engine_ver = "0x566";

        defaultConfig.display_resolution = "1280x720";
        defaultConfig.video_resolution = "1080p60";

        defaultConfig.portal_url = context.getString(2131755214);
        // The found MAC keeps its last three octets behind the 00:1A:79 prefix; for example,
        // aa:bb:cc:dd:ee:ff gives 00:1A:79:DD:EE:FF.
        defaultConfig.mac_address = (String) sa.b(NetworkUtils.findMacAddress())
                .a(new MacAddressMapper("00:1A:79"))
                .c("00:00:00:00:00:00");

        defaultConfig.serial_number = Mag256Profiles.generateSerialNumber(this.context);

        defaultConfig.user_agent = "default";
        defaultConfig.use_custom_user_agent = false;
        defaultConfig.custom_user_agent = "";

        defaultConfig.stb_internal_config = "{}";
        defaultConfig.udpxy_enabled = false;
        defaultConfig.udpxy_url = "";
        defaultConfig.overwrite_stream_protocol = "0";
        defaultConfig.use_http_proxy = false;
        defaultConfig.web_proxy_enabled = false;
        defaultConfig.proxy_host = "";
        defaultConfig.proxy_port = 8088;
        defaultConfig.use_mac_based_device_id = false;
        defaultConfig.device_id_seed = "";
        defaultConfig.send_device_id = false;
        defaultConfig.device_custom_dev_id2 = false;
        // Called after the device-id fields above are set, and receives the profile being built.
        DeviceUtils.generateDeviceId(this.context, defaultConfig, 1);

        defaultConfig.language = "en";

        String timezone = "";
        if (timezone.isEmpty()) {
            // Use device default timezone
            defaultConfig.timezone = TimeZone.getDefault().getID();
        } else {
            defaultConfig.timezone = timezone;
        }

        defaultConfig.ntp_server = "pool.ntp.org";
        defaultConfig.lang_subtitles = 1;
        defaultConfig.lang_audiotracks = 1;
        defaultConfig.playlist_charset = "utf-8";
        defaultConfig.subtitles_on = false;
        defaultConfig.front_panel = false;
        defaultConfig.allow_emulator_ua_detection = false;
        defaultConfig.weather_place = "";
        defaultConfig.display_resolution = "1280x720";

        defaultConfig.is_internal_portal = false;
        defaultConfig.limit_max_connections = false;
        defaultConfig.ajax_connections_limit = 5;
        defaultConfig.generic_connections_limit = 5;

        defaultConfig.fix_local_file_scheme = false;
        defaultConfig.fix_background_color = false;
        // On by default only below Lollipop (API 21), the opposite of the CSS patch choice further
        // down.
        defaultConfig.fix_ajax = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
        defaultConfig.use_alternative_web_view_scale_method = false;

        defaultConfig.external_player_send_key_event = false;
        defaultConfig.external_player_send_back_key_event = false;
        defaultConfig.external_player_send_exit_key_event = false;
        defaultConfig.external_player_send_ok_key_event = false;
        defaultConfig.internal_portal_url = "";

        defaultConfig.hardware_vendor = context.getString(2131755410);
        defaultConfig.hardware_version = context.getString(2131755411);

        defaultConfig.timeshift_enabled = false;
        // Built from App.storagePath at the time of the call.
        defaultConfig.timeshift_path = App.storagePath + "/ts/";
        defaultConfig.tasks_data = "";
        defaultConfig.video_resume_time = 0L;

        defaultConfig.mac_seed_net_interface = "";

        defaultConfig.media_player = "ijk";

        defaultConfig.created_by_user = false;
        defaultConfig.enable_ministra_compatibility = false;
        defaultConfig.apply_css_patches = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? "stalker_input_patch.css" : "";

        defaultConfig.media_player_per_channel = false;
        defaultConfig.show_player_name = false;

        defaultConfig.use_alt_stalker_auth_dialog = false;

        // profile represents default profile
        return defaultConfig;
    }

    @Override
    public final void setCurrentId(final Long profile) {
        // Deletes the profile's portals and then the profile inside one greenDAO transaction, so a
        // failure leaves both in place.
        store
                .getDatabase()
                .runInTx(new Runnable() {
                    @Override
                    public void run() {
                        final List<PortalData> portals = ((QueryBuilder) store
                                .query(PortalData.class)
                                .get())
                                .where(DBPortalDataDao.Properties.ProfileId.eq(profile))
                                .build()
                                .list();

                        store.deleteAll(portals);

                        store.deleteById(StbProfile.class, profile);
                    }
                });
        // The running profile was removed: the first stored one takes its place.
        if (profile.equals(appSettings.profile_id)) {
            // reset() no longer finds the deleted id and falls back as its doc describes.
            reset();
        }
    }

    /**
     * Returns the prefix followed by the last octets of mac, uppercased and colon-separated.
     * Example: prefix 00:1A:79, octets 3 and mac aa:bb:cc:dd:ee:ff give 00:1A:79:DD:EE:FF. A mac
     * that does not split into exactly six parts, such as aa-bb-cc-dd-ee-ff, gives prefix +
     * ":00:00:00" whatever octets is.
     */
    static final String formatMacAddress(final String prefix, final int octets, final String mac) {
        final String[] macParts = mac.toUpperCase().split(":");

        if (macParts.length == 6) {
            final StringBuilder formatted = new StringBuilder(prefix);

            // Append the last octets of the given MAC to the prefix
            for (int i = 6 - octets; i < macParts.length; i++) {
                // A colon precedes every appended part except index 0, which is reached only when
                // octets is 6.
                if (i > 0) {
                    formatted.append(":");
                }

                formatted.append(macParts[i]);
            }

            return formatted.toString();
        } else {
            Logger.log("Incorrect amount of MAC parts");

            return prefix + ":00:00:00";
        }
    }

    /**
     * These three getters return the same currentProfile object under different interface types.
     */
    @Override
    public final ProfileData getLogger() {
        return currentProfile;
    }

    @Override
    public final ProfileData getCurrentProfile() {
        return currentProfile;
    }

    @Override
    public final Portal getCurrentPortal() {
        return currentProfile;
    }

    private List<ProfileData> defaultProfiles() {
        // A one-element immutable list holding a fresh default; the profile is not stored here.
        return Collections.singletonList((StbProfile) getConfig());
    }

    /**
     * Keeps a profile unless it names a target app whose package differs from the free edition's.
     * A profile with no target app or no package name is kept.
     */
    static final boolean isFreeCompatible(InitProfile profile) {
        Object[] args = {profile};

        InitApp importer = profile.getTargetApp();
        if (importer != null && importer.getPackageName() != null) {
            String pkgName = importer.getPackageName();
            String defPkgName = "com.telvovia.stb.emu.free";

            if (!defPkgName.equals(pkgName)) {
                Object[] mismatchArgs = {pkgName, defPkgName};

                return false;
            }
        }

        return true;
    }

    /**
     * Result of reading an init file or of the fallback: settings to adopt, profiles to store, and
     * in tag the name of the profile to make active, where null matches none.
     */
    static final class ProfileBundle {
        PlayerSettings source;
        List<ProfileData> profiles;
        String tag = null;

        public ProfileBundle(PlayerSettings source, List<ProfileData> profiles, String tagTemplate) {
            this.source = source;
            this.profiles = profiles;
            this.tag = tagTemplate;
        }
    }


}
