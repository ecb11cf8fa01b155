package upnp;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

import org.fourthline.cling.android.AndroidUpnpServiceConfiguration;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.meta.ManufacturerDetails;
import org.jupnp.model.meta.ModelDetails;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.support.contentdirectory.AbstractContentDirectoryService;
import org.jupnp.support.contentdirectory.ContentDirectoryErrorCode;
import org.jupnp.support.contentdirectory.ContentDirectoryException;
import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.model.BrowseFlag;
import org.jupnp.support.model.BrowseResult;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.ProtocolInfo;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.SortCriterion;
import org.jupnp.support.model.container.StorageFolder;
import org.jupnp.support.model.item.VideoItem;

/**
 * Stand-in for a UPnP media server on the home network: org.jupnp's own local MediaServer device
 * whose ContentDirectory shows a folder on disk (its folders as containers, its files as items with
 * their size), and an HTTP server on 127.0.0.1 that serves the files at the items' resource URLs.
 * The UPnP stack uses the interfaces org.jupnp's properties name (org.jupnp.network.useInterfaces,
 * org.jupnp.network.useAddresses; lo and 127.0.0.1 keep it on this machine). Object ids are paths
 * relative to the folder, "0" being the folder itself.
 * Its class path holds no Android classes (android-all): org.jupnp would take the process for Android.
 * Alone (README): java -cp CLASSPATH -Dorg.jupnp.network.useInterfaces=lo
 * -Dorg.jupnp.network.useAddresses=127.0.0.1 upnp.MediaServer FOLDER [NAME]; it prints "ready" once the
 * device is announced and stops on SIGTERM.
 */
public final class MediaServer {
    private final UpnpService upnp;
    private final HttpServer files;

    private MediaServer(File root, String name) throws Exception {
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            File file = locate(root, exchange.getRequestURI().getPath().substring(1));
            if (file == null || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", mimeType(file));
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream body = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), body);
                }
            }
            exchange.close();
        });
        files.start();
        String baseUrl = "http://127.0.0.1:" + files.getAddress().getPort() + "/";

        LocalService<ContentDirectory> service = new AnnotationLocalServiceBinder().read(ContentDirectory.class);
        service.setManager(new DefaultServiceManager<ContentDirectory>(service, ContentDirectory.class) {
            @Override
            protected ContentDirectory createServiceInstance() {
                return new ContentDirectory(root, baseUrl);
            }
        });
        LocalDevice device = new LocalDevice(
                new DeviceIdentity(new UDN(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)))),
                new UDADeviceType("MediaServer", 1),
                new DeviceDetails(name, new ManufacturerDetails("StbEmu"), new ModelDetails("Stand-in media server")),
                service);
        upnp = new UpnpServiceImpl(new AndroidUpnpServiceConfiguration());
        upnp.startup();
        upnp.getRegistry().addDevice(device);
    }

    public static void main(String[] args) throws Exception {
        File root = new File(args.length > 0 ? args[0] : ".").getAbsoluteFile();
        MediaServer server;
        try {
            server = new MediaServer(root, args.length > 1 ? args[1] : "Stand-in media server");
        } catch (Exception | Error e) {
            e.printStackTrace();
            System.exit(1);
            return;
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("ready");
        System.out.flush();
        Thread.currentThread().join();
    }

    private void stop() {
        upnp.shutdown();
        files.stop(0);
    }

    /** The file or folder for an object id, or null for an id outside the folder. */
    static File locate(File root, String id) {
        if ("0".equals(id) || id.isEmpty()) {
            return root;
        }
        for (String part : id.split("/")) {
            if (part.isEmpty() || part.equals(".") || part.equals("..")) {
                return null;
            }
        }
        return new File(root, id);
    }

    static String mimeType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "application/octet-stream";
    }

    /** The ContentDirectory service: Browse of a folder's children or of one object's metadata. */
    public static final class ContentDirectory extends AbstractContentDirectoryService {
        private final File root;
        private final String baseUrl;

        public ContentDirectory() {
            this(new File("."), "http://127.0.0.1/");
        }

        ContentDirectory(File root, String baseUrl) {
            this.root = root;
            this.baseUrl = baseUrl;
        }

        @Override
        public BrowseResult browse(String objectID, BrowseFlag browseFlag, String filter, long firstResult,
                                   long maxResults, SortCriterion[] orderby) throws ContentDirectoryException {
            File target = locate(root, objectID);
            if (target == null || !target.exists()) {
                throw new ContentDirectoryException(ContentDirectoryErrorCode.NO_SUCH_OBJECT, objectID);
            }
            DIDLContent content = new DIDLContent();
            long total = 1;
            if (browseFlag == BrowseFlag.METADATA) {
                add(content, target, parentId(objectID));
            } else {
                File[] children = target.listFiles();
                children = children != null ? children : new File[0];
                // The filter and sort criteria are ignored here: children always come in File
                // order, whereas a UPnP ContentDirectory Browse orders its results by the
                // SortCriteria it is given.
                Arrays.sort(children);
                total = children.length;
                long end = maxResults > 0 ? Math.min(total, firstResult + maxResults) : total;
                for (long i = firstResult; i < end; i++) {
                    add(content, children[(int) i], "0".equals(objectID) ? "0" : objectID);
                }
            }
            try {
                return new BrowseResult(new DIDLParser().generate(content), content.getCount(), total);
            } catch (Exception e) {
                throw new ContentDirectoryException(ContentDirectoryErrorCode.CANNOT_PROCESS, e.toString());
            }
        }

        private void add(DIDLContent content, File file, String parentId) {
            String id = file.equals(root) ? "0" : root.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
            if (file.isDirectory()) {
                String[] names = file.list();
                StorageFolder folder = new StorageFolder(id, parentId, file.getName(), null,
                        names != null ? names.length : 0, null);
                content.addContainer(folder);
            } else {
                Res res = new Res(new ProtocolInfo("http-get:*:" + mimeType(file) + ":*"), file.length(),
                        baseUrl + id);
                // Every file is published as a VideoItem, whatever its MIME type.
                content.addItem(new VideoItem(id, parentId, file.getName(), null, res));
            }
        }

        private static String parentId(String id) {
            int slash = id.lastIndexOf('/');
            return "0".equals(id) ? "-1" : slash < 0 ? "0" : id.substring(0, slash);
        }
    }
}
