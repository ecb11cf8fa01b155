package unnamed;

/**
 * AudioSettings configures audio output.
 */
public interface AudioSettings {

    /**
     * Check audio passthrough flag.
     * @return true if passthrough enabled
     */
    Boolean isPassthrough();

    /**
     * Get audio output configuration.
     * @return audio output
     */
    String getAudioOutput();

    /**
     * Get audio mode.
     * @return audio mode
     */
    String getAudioMode();
}
