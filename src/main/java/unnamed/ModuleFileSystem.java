package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A firmware module's file system (DefaultModule.getFileSystem), in the set-top box's paths:
 * /home/web/ is the profile's installed portal (its webroot folder), each storage volume is a
 * /media/ folder (getDevices), and a mounted share is the folder it was mounted at. resolve turns
 * such a path into a location: a local path, or an smb:// URL for a share; the scheme handlers
 * (FileProvider, by scheme name) read, test, remove and list what is there.
 */
final class ModuleFileSystem implements FileStorage {
    private final Context context;
    private final Map<String, FileProvider> providers;
    private final String webroot;
    /** Mount point (ending in "/") to the location of the share mounted there. */
    private final Map<String, String> mounts = new LinkedHashMap<>();
    private final List<StorageDevice> devices = new ArrayList<>();

    ModuleFileSystem(Context context, Map<String, FileProvider> providers, String webroot) {
        this.context = context;
        this.providers = providers;
        this.webroot = webroot;
        refresh();
    }

    private FileProvider provider(String location) throws IOException {
        int colon = location.indexOf(':');
        String scheme = colon > 0 && location.indexOf('/') > colon ? location.substring(0, colon) : "file";
        FileProvider provider = providers.get(scheme);
        if (provider == null) {
            throw new IOException("No handler for scheme " + scheme + ": " + location);
        }
        return provider;
    }

    @Override
    public InputStream open(String path) throws IOException {
        String location = resolve(path);
        return provider(location).open(location);
    }

    /** The volumes of the device: the app's own folder on each gives the volume's root. */
    @Override
    public void refresh() {
        devices.clear();
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 0; i < dirs.length; i++) {
            if (dirs[i] == null) {
                continue;
            }
            String path = dirs[i].getAbsolutePath();
            int android = path.indexOf("/Android/");
            StorageDevice device = new StorageDevice();
            device.path = android > 0 ? path.substring(0, android) : path;
            device.removable = Build.VERSION.SDK_INT >= 21 && Environment.isExternalStorageRemovable(dirs[i]);
            device.primary = i == 0;
            device.number = i + 1;
            device.mountPath = "/media/" + (device.removable ? "USB-" : "HDD-") + (i + 1) + "/";
            // The page is told the mount path without its last "/" (get_storage_info <path> adds it back).
            device.devicePath = device.mountPath.substring(0, device.mountPath.length() - 1);
            device.label = new File(device.path).getName();
            device.displayName = device.primary ? "Internal" : device.label;
            devices.add(device);
        }
    }

    /** Mounts the share ("//server/share") at the path; the share must be reachable. */
    @Override
    public boolean mount(String path, String share, Credentials credentials) throws IOException {
        String user = credentials == null || credentials.login == null || credentials.login.isEmpty() ? ""
                : encode(credentials.login) + ":" + encode(credentials.password == null ? "" : credentials.password) + "@";
        String location = "smb://" + user + share.replaceFirst("^/+", "");
        if (!location.endsWith("/")) {
            location += "/";
        }
        if (!provider(location).exists(location)) {
            throw new IOException("Cannot reach " + share);
        }
        mounts.put(path.endsWith("/") ? path : path + "/", location);
        return true;
    }

    private static String encode(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
    }

    @Override
    public List<StorageDevice> getDevices() {
        return devices;
    }

    @Override
    public boolean exists(String path) {
        String location = resolve(path);
        try {
            return provider(location).exists(location);
        } catch (IOException e) {
            Logger.error(e);
            return false;
        }
    }

    @Override
    public boolean remove(String path) {
        String location = resolve(path);
        try {
            return provider(location).remove(location);
        } catch (IOException e) {
            Logger.error(e);
            return false;
        }
    }

    @Override
    public String resolve(String path) {
        for (Map.Entry<String, String> mount : mounts.entrySet()) {
            if (path.startsWith(mount.getKey())) {
                return mount.getValue() + path.substring(mount.getKey().length());
            }
        }
        if (path.startsWith("/home/web/")) {
            return webroot + path.substring("/home/web".length());
        }
        for (StorageDevice device : devices) {
            if (path.startsWith(device.mountPath)) {
                return device.path + path.substring(device.mountPath.length() - 1);
            }
        }
        return path;
    }

    /** The folder's sub-folders and files; "" ends the folders, as the page expects. */
    @Override
    public FileListing listDir(String path) {
        String location = resolve(path);
        FileListing listing;
        try {
            listing = provider(location).list(location);
        } catch (IOException e) {
            Logger.error(e);
            listing = new FileListing();
        }
        listing.paths.add("");
        return listing;
    }
}
