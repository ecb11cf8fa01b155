/*
 * Per-command map from input number to Program, filled by InputInfoHandler.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ProgramTable {


    final Map<Integer, Program> programs = new HashMap<>();
}
