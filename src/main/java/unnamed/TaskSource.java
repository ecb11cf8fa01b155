/*
 * Supplies a list of PvrTask objects.
 */
package unnamed;

import java.util.List;

public interface TaskSource {
    List<PvrTask> getTasks();
}
