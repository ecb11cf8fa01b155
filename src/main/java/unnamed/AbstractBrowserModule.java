/*
 * Base for firmware modules that report having their own file system and hand it out through
 * getFileSystem, also reachable as createSession; subclasses supply the actual storage.
 */
package unnamed;

import android.content.Context;

/**
 * A firmware module that serves the portal's /home/web files itself, from its own file system.
 */
public abstract class AbstractBrowserModule extends AbstractStbConfig {

    /** The module's file system; open(path) reads a /home/web file. */
    public abstract FileStorage getFileSystem(Context context);

    /** getFileSystem, under the name the XMLHttpRequest helper uses. */
    public FileStorage createSession(Context context) {
        return getFileSystem(context);
    }

    @Override
    public boolean hasFileSystem() {
        return true;
    }
}
