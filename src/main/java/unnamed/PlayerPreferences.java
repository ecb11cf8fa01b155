/*
 * ConfigStore extension exposing player settings. The flags are Boolean objects, so an
 * implementation can return null for them.
 */
package unnamed;

public interface PlayerPreferences extends ConfigStore {

    Boolean getHardwareDecoding();

    String getVideoOutput();

    String getAudioOutput();

    Boolean isSubtitlesEnabled();

    Boolean isKeepScreenOn();

    Boolean isBackgroundPlayback();

    String getLanguage();

    String getProfile();

    String getScale();
}
