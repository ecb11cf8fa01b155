package unnamed;

/**
 * Lists entries under a path and finds cached containers.
 */
public interface MountPoint {

    glp<? extends ContentEntry> listItems(String[] strArr);

    MediaContainerEntry findContainer(String str);
}
