/*
 * Contract of the mount registry: split a path after its mount prefix, look up or list mount
 * points, and mount a handler under a path.
 */
package unnamed;

import java.util.HashMap;

public interface MountRegistryApi {

    String[] splitPath(String str, String str2);

    HashMap<String, MountPoint> getMountPoints();

    MountPoint getMountPoint(String str);

    MountRegistry mount(String str, MountPoint mountPoint);

    /** mount, under the name the gSTB object uses. */
    default MountRegistry register(String path, MountPoint mountPoint) {
        return mount(path, mountPoint);
    }
}
