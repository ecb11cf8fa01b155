/*
 * Stateless singleton that logs the text through Logger.log and always returns true, whatever the
 * text, null included.
 */
package unnamed;

/**
 * The "front_panel" command of the gSTB object: the emulated set-top box has no front panel
 * display, so the text is logged and the command accepted.
 */
final class FrontPanelHandler implements se<String, Boolean> {
    static final FrontPanelHandler INSTANCE = new FrontPanelHandler();

    private FrontPanelHandler() {
    }

    @Override
    public Boolean a(String text) {
        Logger.log("front panel: %s", text);
        return true;
    }
}
