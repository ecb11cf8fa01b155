package unnamed;

import android.content.Intent;

/**
 * Handles intents, with canHandle as a check by action.
 */
public interface IntentHandler {

    /**
     * Handle an intent.
     *
     * @param intent Android Intent
     */
    void handle(Intent intent);

    /**
     * Simple capability check for intent.
     *
     * @param action intent action
     * @return true if intent can be handled
     */
    boolean canHandle(String action);
}
