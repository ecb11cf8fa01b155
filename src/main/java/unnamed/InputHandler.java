package unnamed;

import android.view.KeyEvent;

/**
 * InputHandler handles key events.
 */
public interface InputHandler {

    /**
     * Reset handler state.
     */
    void reset();

    /**
     * Set current mode.
     * @param mode mode id
     */
    void setMode(int mode);

    /**
     * Handle key down.
     * @param keyCode key code
     * @param event key event
     * @return true if consumed
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * Handle key up.
     * @param keyCode key code
     * @param event key event
     * @return true if consumed
     */
    boolean onKeyUp(int keyCode, KeyEvent event);

    /**
     * Handle long press.
     * @param keyCode key code
     * @param event key event
     * @return true if consumed
     */
    boolean onKeyLongPress(int keyCode, KeyEvent event);

    /**
     * Handle multiple key events.
     * @param keyCode key code
     * @param event key event
     * @return true if consumed
     */
    boolean onKeyMultiple(int keyCode, KeyEvent event);

    /**
     * Presses and releases a key, as the on-screen remote buttons and the touch D-pad do: the same
     * calls EmuWebView makes for a remote's key (onKeyMultiple on down, onKeyUp on up).
     * @param keyCode key code
     */
    default void sendKey(int keyCode) {
        onKeyMultiple(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * sendKey, under the name the toolbar buttons call.
     * @param keyCode key code
     */
    default void onKey(int keyCode) {
        sendKey(keyCode);
    }
}
