/*
 * A browsed container entry whose children list starts empty and is filled with FileEntry records
 * by toContainerEntry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MediaContainerEntry extends ContentEntry {
    public List<FileEntry> children = new ArrayList();

    public MediaContainerEntry(String id, String uri, String title) {
        super(id, uri, title);
    }
}
