package unnamed;

import android.content.Intent;

/**
 * Starts activities and runs shell commands (CommandIntentLauncher).
 */
public interface IntentHandler {

    /**
     * Start an activity for the intent.
     *
     * @param intent Android Intent
     */
    void startActivity(Intent intent);

    /**
     * Run a shell command.
     *
     * @param cmd command line
     * @return true if the command exited with 0
     */
    boolean runCommand(String cmd);

    /** startActivity, under the name the window bridge uses. */
    default void handleIntent(Intent intent) {
        startActivity(intent);
    }
}
