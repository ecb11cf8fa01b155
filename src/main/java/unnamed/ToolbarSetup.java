/*
 * Single hook that TimedFragment invokes after its a(View, Bundle) step.
 */
package unnamed;

public interface ToolbarSetup {

    void setupToolbar();

}
