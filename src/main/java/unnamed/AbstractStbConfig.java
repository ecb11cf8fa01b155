/*
 * Holds a module's screen size, which starts at 1280 by 720 until prepare() overwrites it, and
 * answers the size getters from it.
 */
package unnamed;

/**
 * A firmware module's screen: the resolution the portal page is laid out for. prepare() sets it;
 * the web view scales the page from it to the display, WindowBridge reports it as window.screen.
 */
public abstract class AbstractStbConfig implements ModuleInterface {
    public int resolutionWidth = 1280;
    public int resolutionHeight = 720;

    /** Sets resolutionWidth and resolutionHeight from the module's settings. */
    public abstract void prepare();

    /**
     * refresh re-runs prepare, so changed settings reach the size getters.
     */
    @Override
    public void refresh() {
        prepare();
    }

    @Override
    public int getScreenWidth() {
        return resolutionWidth;
    }

    @Override
    public int getScreenHeight() {
        return resolutionHeight;
    }
}
