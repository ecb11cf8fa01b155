/*
 * Maps mount paths to MountPoint handlers and splits a full path into the parts a handler lists.
 */
package unnamed;

import java.util.HashMap;

public final class MountRegistry implements MountRegistryApi {
    private HashMap<String, MountPoint> mountPoints = new HashMap<>();

    @Override
    public final String[] splitPath(String mountPoint, String path) {
        String relativePath = path.substring(mountPoint.length());
        String[] segments = relativePath.split("/");
        if (segments[0].endsWith("/")) {
            segments[0] = segments[0].substring(0, segments[0].length() - 1);
        }
        return segments;
    }

    @Override
    public final HashMap<String, MountPoint> getMountPoints() {
        return mountPoints;
    }

    @Override
    public final MountPoint getMountPoint(String name) {
        return this.mountPoints.get(name);
    }

    @Override
    public final MountRegistry mount(String path, MountPoint mountPoint) {
        if (mountPoints.containsKey(path)) {
            inj.a("Mount point %s already exists!", path);
        } else {
            mountPoints.put(path, mountPoint);
        }
        return this;
    }
}
