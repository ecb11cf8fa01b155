/*
 * Serves paths under a UPnP mount by browsing ContentDirectory services. listItems picks the
 * device named by the first path part and its ContentDirectory service, then hands them to
 * PathFunction, which calls browseContainer; ChildrenQuery and BrowseCallback walk the remaining
 * parts. Found items and containers are kept by path in two small LRU caches. PathFunction and
 * findContainer read those caches, and listing the root empties them.
 */
package unnamed;

import android.text.TextUtils;
import android.util.LruCache;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UpnpContentResolver implements MountPoint {
    /**
     * Matches durations such as 1:02:03.456. Texts like 100:00:00.000 or 1:02:03, which has no
     * fraction, are not matched.
     */
    private static Pattern TIME_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})\\.(\\d{3})");
    /**
     * Holds items keyed by their joined path; a hit lets PathFunction browse the last level
     * directly.
     */
    ItemCache itemCache = new ItemCache((byte) 0);
    ContainerCache containerCache = new ContainerCache((byte) 0);
    private BoundService serviceProvider;

    public UpnpContentResolver(BoundService serviceProvider2) {
        serviceProvider = serviceProvider2;
    }

    static final void logDevice(huk device) {
        (new Object[1])[0] = device;
    }

    @Override
    public final glp<? extends ContentEntry> listItems(String[] pathParts) {
        // An empty path or an empty first part, which splitPath gives for the mount itself,
        // empties both caches and lists the devices.
        if (pathParts.length == 0 || pathParts[0].isEmpty()) {
            itemCache.cache.evictAll();
            containerCache.cache.evictAll();
            return glp.a(new RootLookup(this));
        }
        Object[] objArr = {TextUtils.join("/", pathParts)};
        String deviceTitle = pathParts[0];
        hpl service = getUpnpService();
        if (service == null) {
            return glp.a(new IllegalStateException("UPnP service is NULL"));
        }
        // Devices are picked by comparing d.b with the first path part, and their services by f.d
        // equal to ContentDirectory.
        gms<huk> filter = device -> deviceTitle.equals(device.d.b);
        return glp.a(service.a().c()).a(filter).a((gmq) ((gmq<huk, gls>) device -> glp.a(device.l()))).a((gms<hum>) service1 -> service1.f.d.equals("ContentDirectory")).a(new PathFunction(this, pathParts));
    }

    final glp<ContentEntry> browseContainer(hun service, String containerId, String[] pathParts, int containerIndex, int flags) {
        new StringBuilder("getContainerFiles(").append(service).append(", ").append(containerId).append(", ").append(TextUtils.join("/", pathParts)).append(",").append(containerIndex).append(",").append(flags).append(")");
        // The service is fetched again here, so a service that went away after listItems gives an
        // error stream.
        UpnpServiceBinder upnpService = serviceProvider.getService();
        if (upnpService == null) {
            return glp.a(new IllegalStateException("IPnP service is NULL"));
        }
        return glp.a(new ChildrenQuery(this, upnpService, service, containerId, containerIndex, pathParts, flags));
    }

    @Override
    public final MediaContainerEntry findContainer(String path) {
        // Returns null when the path was never cached or has been evicted.
        return containerCache.get(path);
    }

    final hpl getUpnpService() {
        return serviceProvider.getService();
    }

    static MediaItemEntry toItemEntry(hyp item) {
        // The uri text is b(), a newline, then a(), which also serves as the id.
        return new MediaItemEntry(item.a(), item.b() + "\n" + item.a(), item.c());
    }

    static MediaContainerEntry toContainerEntry(hzf container) {
        // firstChild is null when there are no items, and its part of the uri text is then empty.
        hyk firstChild = container.d().size() > 0 ? (hyk) container.d().get(0) : null;
        MediaContainerEntry entry = new MediaContainerEntry(container.a(), container.a() + "\n" + (firstChild != null ? firstChild.k() : ""), container.c());
        for (hyk item : container.d()) {
            FileEntry fileEntry = new FileEntry();
            fileEntry.title = item.d();
            fileEntry.creator = item.f();
            fileEntry.album = item.h();
            String duration = item.c();
            long millis = 0;
            // duration text is H:MM:SS.mmm, converted to milliseconds
            Matcher matcher = TIME_PATTERN.matcher(duration);
            // Example: 1:02:03.456 gives 456 + 3000 + 120000 + 3600000 = 3723456; a text that does
            // not match leaves 0.
            if (matcher.matches()) {
                int hours = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) : 0;
                int mins = matcher.group(2) != null ? Integer.parseInt(matcher.group(2)) : 0;
                int sec = matcher.group(3) != null ? Integer.parseInt(matcher.group(3)) : 0;
                millis = (long) (((matcher.group(4) != null ? Integer.parseInt(matcher.group(4)) : 0) + (sec * 1000) + (mins * 1000 * 60) + (hours * 60 * 60 * 1000)));
            }
            fileEntry.duration = millis;
            fileEntry.id = item.a();
            fileEntry.genre = item.g();
            fileEntry.date = item.i();
            fileEntry.uri = item.j();
            fileEntry.size = item.getSize();
            fileEntry.bitrate = item.getBitrate();
            fileEntry.resolution = item.getResolution();
            fileEntry.description = item.e();
            fileEntry.className = item.b();
            // A null art uri becomes an empty string.
            fileEntry.albumArtUri = item.k() != null ? item.k() : "";
            fileEntry.containerTitle = container.c();
            entry.children.add(fileEntry);
        }
        return entry;
    }

    static final MediaItemEntry toRootItemEntry(hub root) {
        return new MediaItemEntry(root.a.a_3.a, root.d.b);
    }

    /**
     * The first depth + 1 path parts joined with "/", the cache key of that level.
     */
    static String buildPath(String[] parts, int depth) {
        // Example: {Server, Music, Rock} with depth 1 gives Server/Music.
        return TextUtils.join("/", java.util.Arrays.copyOfRange(parts, 0, depth + 1));
    }

    final class ContainerCache extends BaseCache<MediaContainerEntry> {
        private ContainerCache() {
            super();
        }

        ContainerCache(byte v) {
            this();
        }
    }

    final class ItemCache extends BaseCache<MediaItemEntry> {
        private ItemCache() {
            super();
        }

        ItemCache(byte v) {
            this();
        }

        /**
         * Stores the converted entry under path, replacing any older one, and returns it.
         */
        final MediaItemEntry cacheItem(String path, hyp item) {
            MediaItemEntry entry = toItemEntry(item);
            this.cache.put(path, entry);
            Object[] objArr = {path, entry.toString()};
            return entry;
        }

        final MediaItemEntry put(String path, DidlItem item) {
            // The DidlItem must be an hyp, or the cast throws ClassCastException.
            return cacheItem(path, (hyp) item);
        }
    }

    class BaseCache<T extends ContentEntry> {
        /**
         * An Android LruCache of size 50 without a sizeOf override, so each cache holds at most 50
         * entries before evicting the least recently used.
         */
        LruCache<String, T> cache = new LruCache<>(50);

        final T get(String path) {
            return cache.get(path);
        }
    }
}
