/*
 * Assigns a ScanBridge's tuner field from outside the class.
 */
package unnamed;

public final class ScanBridgeBinder {
  public static void setTuner(unnamed.ScanBridge bridge, unnamed.ContentSource tuner) {
    bridge.tuner = tuner;
  }
}
