package unnamed;

import java.util.HashMap;

/**
 * Mount lookup and path splitting.
 */
public interface MountRegistryApi {

    String[] splitPath(String str, String str2);

    HashMap<String, MountPoint> getMountPoints();

    MountPoint getMountPoint(String str);

    MountRegistry mount(String str, MountPoint mountPoint);
}
