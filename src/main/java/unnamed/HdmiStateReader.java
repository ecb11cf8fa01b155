/*
 * Reads the HDMI switch state from sysfs. It tries three paths in turn and reads the first one
 * that exists. It returns 0 when the first integer in that file is zero or negative, and 2
 * otherwise.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public final class HdmiStateReader {
  // Returns 0 when the HDMI switch reports no connection, otherwise 2.
  public static int isHdmiConnected() {
    // 2 is also the result when no path exists or reading fails; e.g. a file holding 1 gives 2,
    // and one holding 0 gives 0.
    int state = 2;

    try {
      File file = new File("/sys/devices/virtual/switch/hdmi/state");
      if (!file.exists()) {
        file = new File("/sys/class/switch/hdmi/state");
        if (!file.exists()) {
          file = new File("/sys/devices/virtual/switch/hdmi_audio/state");
        }
      }

      if (file.exists()) {
        Scanner scanner = null;

        try {
          scanner = new Scanner(file);
          if (scanner.nextInt() <= 0) {
            state = 0;
          }
        } catch (FileNotFoundException e) {
          Logger2.log("File %s not found or permission denied", file);
        } catch (Exception e) {
          Logger2.logError(e);
        } finally {
          // scanner is still null if the Scanner constructor threw, so close is guarded.
          if (scanner != null) {
            scanner.close();
          }

        }
      }
    } catch (Exception e) {
      Logger2.logError(e);
    }

    return state;
  }

  /** isHdmiConnected, under the name the gSTB object uses. */
  public static int getState() {
    return isHdmiConnected();
  }
}
