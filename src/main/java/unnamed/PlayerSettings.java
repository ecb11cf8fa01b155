package unnamed;

/**
 * PlayerSettings groups player settings.
 */
public interface PlayerSettings extends Record, IdRange, AudioSettings {

    /**
     * Check if player auto-plays.
     * @return true if auto play
     */
    Boolean isAutoPlay();

    /**
     * Set auto play flag.
     * @param autoPlay true to enable
     */
    void setAutoPlay(Boolean autoPlay);

    /**
     * Return player volume.
     * @return volume
     */
    Integer getVolume();

    /**
     * Return buffer size.
     * @return buffer size
     */
    Integer getBufferSize();

    /**
     * Return last played id.
     * @return last id
     */
    Long getLastId();

    /**
     * Is muted.
     * @return true if muted
     */
    Boolean isMuted();

    /**
     * Check subtitles enabled.
     * @return true if subtitles enabled
     */
    Boolean isSubtitles();

    /**
     * Check deinterlace setting.
     * @return true if deinterlacing enabled
     */
    Boolean isDeinterlace();

    /**
     * Check whether hardware decoding is enabled.
     * @return true if hardware decode
     */
    boolean isHardwareDecode();

    /**
     * Get scale selection.
     * @return scale
     */
    String getScale();

    /**
     * Set scale.
     * @param scale scale string
     */
    void setScale(String scale);

    /**
     * Get audio device name.
     * @return audio device
     */
    String getAudioDevice();

    /**
     * Get video output mode.
     * @return video output
     */
    String getVideoOutput();

    /**
     * Set volume level.
     * @param volume value to set
     */
    void setVolume(Integer volume);

    /**
     * Set last played id.
     * @param lastId id to set
     */
    void setLastId(Long lastId);
}
