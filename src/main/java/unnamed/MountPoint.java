package unnamed;

/**
 * Lists entries under a path and finds cached containers.
 */
public interface MountPoint {

    glp<? extends ContentEntry> listItems(String[] strArr);

    MediaContainerEntry findContainer(String str);

    /** listItems, under the name the gSTB object uses. */
    default glp<? extends ContentEntry> list(String[] path) {
        return listItems(path);
    }
}
