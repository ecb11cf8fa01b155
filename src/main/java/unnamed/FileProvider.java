/*
 * The contract a module uses to route a location to the provider of its scheme. open and list may
 * fail with IOException, while exists and remove report failure only through their boolean result.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * One scheme of a firmware module's file system (DefaultModule.addListener, by the scheme's name):
 * reads, tests, removes and lists the file or folder at a location of that scheme.
 */
public interface FileProvider {
    InputStream open(String location) throws IOException;

    boolean exists(String location);

    boolean remove(String location);

    /** The folder's sub-folders (names ending in "/") and files. */
    FileListing list(String location) throws IOException;
}
