package unnamed;

/**
 * A track of the playing stream (audio, video or subtitle), as the players list them (MediaItem).
 */
public interface SystemInfo {

    /** The track's id: the number the player selects it by. */
    int getType();

    String getName();

    String[] getValues();

    String getDescription();

    int getErrorType();

    int getIndex();

    boolean isFlagged();

    /** Appended to the track's name in menus: " [not supported]" and the like. */
    String getErrorSuffix();

    // The names callers use for the members above.

    default int getId() {
        return getType();
    }

    default int getPid() {
        return getId();
    }

    default int getSelectedPid() {
        return getId();
    }

    default String getTitle() {
        return getName();
    }

    default String[] getLanguages() {
        return getValues();
    }

    default String getLanguage() {
        String[] languages = getValues();
        return languages.length > 0 ? languages[0] : "";
    }

    default String getFormat() {
        return getDescription();
    }

    /** The 3D mode of a video track; the players here report none (0). */
    default int get3dMode() {
        return 0;
    }
}
