/*
 * Rx source that streams a tar archive, optionally gzip-wrapped, into the webroot folder when
 * subscribed. Each entry is checked against the canonical webroot, then created as a folder or
 * copied as a file, and its name is emitted only after the file is closed. Disposing stops the
 * loop before the next entry. An exception ends the install and leaves the files already written
 * in place.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Unpacks a portal archive (.tar, .tar.gz or .tgz) into the profile's webroot folder, emitting the
 * name of each file as it is written, then completing. An entry that would land outside the
 * folder stops the install with an error.
 */
final class InstallPortalTask implements ObservableOnSubscribe<String> {
    private final File webroot;
    private final File archive;

    InstallPortalTask(File webroot, File archive) {
        this.webroot = webroot;
        this.archive = archive;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // The trailing separator makes the prefix test match whole folder names: with root
        // /data/web/, an entry resolving to /data/web2/x fails, which a bare /data/web prefix
        // would let through.
        String root = webroot.getCanonicalPath() + File.separator;
        try (InputStream file = new BufferedInputStream(new FileInputStream(archive));
             TarArchiveInputStream tar = new TarArchiveInputStream(isCompressed() ? new GZIPInputStream(file) : file)) {
            TarArchiveEntry entry;
            // The disposed check runs before each new entry, so a file already being copied is
            // always finished first.
            while ((entry = tar.getNextTarEntry()) != null && !emitter.isDisposed()) {
                File target = new File(webroot, entry.getName());
                // Canonical paths resolve "..": entry "../x" under /data/web gives /data/x/, which
                // does not start with /data/web/, so the install aborts; entry "./" passes because
                // it resolves to the webroot itself plus the separator.
                if (!(target.getCanonicalPath() + File.separator).startsWith(root)) {
                    throw new IOException("Archive entry outside the webroot: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    // The result of mkdirs is not checked; a folder that cannot be made shows up
                    // later, when a file inside it fails to open.
                    target.mkdirs();
                    continue;
                }
                // An archive may list no folder entries at all, so each file's parent folders are
                // made before the file is opened.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // The tar stream's read returns -1 at the end of the current entry, so this
                    // loop copies exactly one entry's bytes.
                    while ((read = tar.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                emitter.onNext(entry.getName());
            }
        }
        emitter.onComplete();
    }

    private boolean isCompressed() {
        // Lower-cased so ".TGZ" counts too; ".tar.gz" matches through its ".gz" ending, and any
        // other name is read as plain tar.
        String name = archive.getName().toLowerCase();
        return name.endsWith(".gz") || name.endsWith(".tgz");
    }
}
