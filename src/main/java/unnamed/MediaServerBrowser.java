/*
 * Lets the page list UPnP media servers and open one. JSON_getServerListSync reads every device in
 * the service registry and returns their names and UDNs as JSON. openServer blocks while
 * ContentMapper, ServerChildrenMapper and ChildrenLoader browse the root of the chosen server's
 * ContentDirectory, then passes the collected items to stbUPnP.onOpenServer. openContext and
 * openPage answer the page with fixed results.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.IntFunction;
import com.annimon.stream.function.Supplier;
import com.annimon.stream.internal.Compat;
import io.reactivex.Observable;
import com.annimon.stream.function.Consumer;

public class MediaServerBrowser extends EdlHostBase {
    /**
     * Connection to the UPnP service.
     */
    BoundService boundService;

    public MediaServerBrowser(WebViewWrapper view) {
        super(view);
        // The connection injected into every bridge (BaseBridge.renderer).
        this.boundService = renderer;
    }

    @Override
    @JavascriptInterface
    public void init() {
        super.init();
        logStub(new Object[0]);
    }

    @JavascriptInterface
    public String JSON_getServerListSync() {
        // A null service, or a null at any step of getService, getRegistry or getDevices, yields
        // an empty stream, and the page then receives [].
        Stream servers = ((Stream) Optional.ofNullable(this.boundService)
                .map((Function<BoundService, UpnpControl>) BoundService::getService)
                .map((Function<UpnpControl, DeviceRegistry>) UpnpControl::getRegistry)
                .map((Function<DeviceRegistry, Collection>) DeviceRegistry::getDevices)
                .map((Function<Iterable, Stream>) Stream::of)
                .orElseGet((Supplier<Stream>) Stream::empty))
                .peek((Consumer<UpnpDevice>) device -> {
                    Object[] logArgs = new Object[]{device};
                })
                .map((Function<UpnpDevice, ServerEntry>) ServerEntry::new);
        // Entries are gathered into a list, copied into an Object[], then copied again into the
        // ServerEntry[] made by arrayCreator, which is the array serialised.
        IntFunction arrayCreator = size -> new ServerEntry[size];
        // Drain the stream into a typed array of entries
        Iterator iterator = servers.iterator();
        List list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        int size = list.size();
        // Sizes at or above this bound are rejected with IllegalArgumentException before any array
        // is made.
        if (size >= 2147483639L) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
        Object[] collected = list.toArray(Compat.newArray(size, new Object[0]));
        Object[] result = (Object[]) arrayCreator.apply(size);
        System.arraycopy(collected, 0, result, 0, size);
        ServerEntry[] entries = (ServerEntry[]) result;
        // Each entry serialises under its SerializedName keys, e.g. [{FriendlyName: x, UDN: y}]
        // for one device.
        return logStubReturn(JsonUtils.getGson().toJson(entries));
    }

    @JavascriptInterface
    public void openServer(String id) {
        Object[] logArgs = new Object[]{id};
        ArrayList<ContentItem> items = new ArrayList<>();
        // blockingSubscribe holds the calling bridge thread until every ContentDirectory browse
        // completes. Errors are only logged, so the page still gets whatever was collected before
        // them.
        Observable.just(this.boundService)
                .map(BoundService::getService)
                .flatMap(new ContentMapper(this, id))
                .blockingSubscribe((io.reactivex.functions.Consumer<ContentItem>)items::add,
                        (io.reactivex.functions.Consumer<Throwable>) Logger::error);
        String json = JsonUtils.getGson().toJson(items);
        Object[] resultArgs = new Object[]{json};
        // The JSON is spliced into the script as an array literal, and the second argument is
        // always false.
        this.host.runScript("stbUPnP.onOpenServer(" + json + ", false)");
    }

    static final boolean matchesServer(String id, UpnpDevice device) throws Exception {
        // A device matches when its UDN identifier equals the id, which is the same value
        // JSON_getServerListSync reported as UDN.
        return device.identity.udn.identifier.equals(id);
    }

    static final boolean isContentDirectory(DeviceService service) throws Exception {
        // Only services whose type name is exactly ContentDirectory are browsed.
        return "ContentDirectory".equals(service.serviceType.type);
    }

    @JavascriptInterface
    public void openContext(String context) {
        logStub(new Object[]{context});
        // Every context opens as an empty list.
        this.host.runScript("stbUPnP.onOpenContext([], false)");
    }

    @JavascriptInterface
    public void setFilterName(String filter_name) {
        logStub(new Object[]{filter_name});
    }

    @JavascriptInterface
    public void setFilterType(int filter_type) {
        logStub(new Object[]{Integer.valueOf(filter_type)});
    }

    @JavascriptInterface
    public void openPage(int page) {
        logStub(new Object[]{Integer.valueOf(page)});
        // Every page answers with the same single entry: id 1, title test 1, content type 61.
        ContentItem[] items = new ContentItem[]{new ContentItem("1", "test 1", 61)};
        this.host.runScript("stbUPnP.onOpenPage(" + JsonUtils.getGson().toJson(items) + ", false)");
    }

    /**
     * Shape of one entry sent to the page through Gson. The resources list always starts empty,
     * and id, title and content type come from the caller; in this code items use 61 and
     * containers 62.
     */
    final class ContentItem {
        @SerializedName(value="Resources")
        List<Object> resources;
        @SerializedName(value="ID")
        String id;
        @SerializedName(value="Title")
        String title;
        @SerializedName(value="ContentType")
        int contentType;

        ContentItem(String id, String title, int contentType) {
            this.resources = new ArrayList<>();
            this.id = id;
            this.title = title;
            this.contentType = contentType;
        }
    }
    /**
     * Server summary for the page, built from the device's friendly name and UDN identifier;
     * openServer later expects that UDN as its id.
     */
    static final class ServerEntry {
        ServerEntry(UpnpDevice device) {
            this.friendlyName = device.details.friendlyName;
            this.udn = device.identity.udn.identifier;
        }
        @SerializedName(value = "FriendlyName")
        String friendlyName;
        @SerializedName(value = "UDN")
        String udn;
    }
}
