/*
 * Two callbacks, onStart and onStop, for objects that follow a start and stop cycle.
 */
package unnamed;

public interface Lifecycle {

    void onStart();

    void onStop();
}
