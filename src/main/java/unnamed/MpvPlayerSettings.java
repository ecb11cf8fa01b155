/*
 * Row entity for mpv player settings: a Long id plus four Boolean and five String columns, all
 * nullable, exposed through the PlayerPreferences getters. Boxed Boolean getters return null for
 * unset columns, and unboxing such a value throws NullPointerException.
 */
package unnamed;

import com.telvovia.stbemu.database.DBMpvPlayerSettingsDao;

public  class MpvPlayerSettings extends RecordBase implements PlayerPreferences {

    public Long id;

    /**
     * Boxed, so null, meaning unset, stays distinct from false.
     */
    public Boolean hardware_decoding;

    public String video_debanding;

    public String video_sync;

    public Boolean video_interpolation;

    public Boolean gpu_debug;

    public Boolean video_fast_decode;

    public String video_scale;

    public String video_downscale;

    public String video_tscale;

    public transient DaoSession daoSession;

    public transient DBMpvPlayerSettingsDao myDao;

    /**
     * Copies all ten values in declaration order without checks, so nulls are stored as given.
     */
    public MpvPlayerSettings(final Long id, final Boolean hardware_decoding, final String video_debanding, final String video_sync, final Boolean video_interpolation, final Boolean gpu_debug, final Boolean video_fast_decode, final String video_scale, final String video_downscale, final String video_tscale) {
        this.id = id;
        this.hardware_decoding = hardware_decoding;
        this.video_debanding = video_debanding;
        this.video_sync = video_sync;
        this.video_interpolation = video_interpolation;
        this.gpu_debug = gpu_debug;
        this.video_fast_decode = video_fast_decode;
        this.video_scale = video_scale;
        this.video_downscale = video_downscale;
        this.video_tscale = video_tscale;
    }

    /**
     * Leaves every column null, including id.
     */
    public MpvPlayerSettings() {
    }

    @Override
    public final Long getId() {
        return this.id;
    }

    /**
     * Each getter below returns one stored field unchanged, with no default substituted.
     */
    @Override
    public final Boolean getHardwareDecoding() {
        return hardware_decoding;
    }

    @Override
    public final String getVideoOutput() {
        return video_debanding;
    }

    @Override
    public final String getAudioOutput() {
        return video_sync;
    }

    @Override
    public final Boolean isSubtitlesEnabled() {
        return video_interpolation;
    }

    @Override
    public final Boolean isKeepScreenOn() {
        return gpu_debug;
    }

    @Override
    public final Boolean isBackgroundPlayback() {
        return video_fast_decode;
    }

    @Override
    public final String getLanguage() {
        return video_scale;
    }

    @Override
    public final String getProfile() {
        return video_downscale;
    }

    @Override
    public final String getScale() {
        return video_tscale;
    }
}
