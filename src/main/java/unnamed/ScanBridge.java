/*
 * Exposes channel-scan and tuner calls to page JavaScript through @JavascriptInterface methods.
 * Many methods only log their arguments through logStub or logStubReturn and answer a fixed value:
 * 0, false, or JSON of an empty EventList. startScan is the working path: it subscribes to the
 * tuner's event stream, turns each progress event into ScanProgress JSON sent with event id 40,
 * and turns each channel event into a ChannelInfo that is stored in channelStore and sent with id
 * 41. Every write to the channels list locks it, since the subscription and JavaScript calls both
 * touch it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;
import com.annimon.stream.Stream;
import io.reactivex.disposables.Disposable;

public class ScanBridge extends unnamed.EdlHostBase {
  protected unnamed.ContentSource tuner;

  /**
   * Serialized as a list of {"type", "name"} objects; type ids are 1 for DVB-C, 2 for DVB-T and 3
   * for DVB-T2.
   */
  private final List<ScanType> scanTypes = new ArrayList<>();
  /**
   * Null until the first scan starts; stopActiveScan checks it before disposing.
   */
  private Disposable scanHandle = null;

  private final ChannelStore channelStore = new ChannelStore();

  public ScanBridge(WebViewWrapper wvw) {
    super(wvw);
    ((ActivityInjector) ((TabManagerExt) wvw.getTabManager()).listener()).inject(this);

    scanTypes.add(new ScanType("DVB-C", 1));
    scanTypes.add(new ScanType("DVB-T", 2));
    // getDeliverySystem reads tuner, so this check sees whatever the injection call above
    // assigned; if tuner is still null, instanceof is false and only DVB-C and DVB-T are offered.
    if(getDeliverySystem() instanceof unnamed.DvbT2Tuner)
      scanTypes.add(new ScanType("DVB-T2", 3));
  }

  @JavascriptInterface
  public String GetEPGBrief(String channelId) {
    // Answers {"events":[]} whatever channelId is given.
    return logStubReturn(JsonUtils.getGson().toJson(new EventList()), channelId);
  }

  @JavascriptInterface
  public String GetSupportedScanTypes() {
    return logStubReturn(JsonUtils.getGson().toJson(scanTypes));
  }

  @JavascriptInterface
  public String GetCurrentScanTypes() {
    return GetCurrentScanTypes("");
  }

  @JavascriptInterface
  public String GetCurrentScanTypes(String params) {
    // Returns the same list as GetSupportedScanTypes; params is only logged.
    return logStubReturn(JsonUtils.getGson().toJson(scanTypes), params);
  }

  @JavascriptInterface
  public int StartChannelScan(int scanType) {
    logStub(scanType);
    startScan();
    return 0;
  }

  @JavascriptInterface
  public int StartChannelScanManual(int scanType, int networkID, int transportID, String frequencyKHz, String scan) {
    // The manual tuning parameters are only logged; the scan runs exactly as in StartChannelScan.
    logStub(scanType, networkID, transportID, frequencyKHz, scan);
    startScan();
    return 0;
  }

  @JavascriptInterface
  public int StartChannelScanManual(String json) {
    logStub(json);
    startScan();
    return 0;
  }

  @JavascriptInterface
  public int StopChannelScan() {
    logStub();
    stopActiveScan();
    return 0;
  }

  @JavascriptInterface
  public int StopChannelScan(String params) {
    logStub(params);
    stopActiveScan();
    return 0;
  }

  @JavascriptInterface
  public int TuneChannel(String json) {
    return logStubReturn(0);
  }

  @JavascriptInterface
  public int TuneChannel(int channelId, int frontendId) {
    return logStubReturn(0, channelId, frontendId);
  }

  @JavascriptInterface
  public int UnTuneChannel() {
    return logStubReturn(0);
  }

  @JavascriptInterface
  public int UnTuneChannel(String json) {
    return logStubReturn(0, json);
  }

  @JavascriptInterface
  public String GetChannelList(String params) {
    // Gson emits the store as {"channels":[...]}, holding the channels collected by the latest
    // scan under ChannelInfo's SerializedName keys.
    return logStubReturn(JsonUtils.getGson().toJson(this.channelStore), params);
  }

  @JavascriptInterface
  public String GetChannelList() {
    return logStubReturn(JsonUtils.getGson().toJson(this.channelStore));
  }

  @JavascriptInterface
  public int ClearChannelList() {
    logStub();
    this.channelStore.clear();
    return 0;
  }

  @JavascriptInterface
  public String GetEPGSchedule(String eventId) {
    // Only the logged arguments differ between the two paths: "12" goes on to GetEPGSchedule("12",
    // -1), while "abc" returns here, and both answer the same empty event list.
    try {
      Integer.parseInt(eventId);
    } catch (NumberFormatException e) {
      return logStubReturn(JsonUtils.getGson().toJson(new EventList()), eventId);
    }
    return GetEPGSchedule(eventId, -1);
  }

  @JavascriptInterface
  public String GetEPGSchedule(String eventId, int size) {
    return logStubReturn(JsonUtils.getGson().toJson(new EventList()), eventId, size);
  }

  @JavascriptInterface
  public int SetAntennaPower(int channel) {
    return logStubReturn(0, channel);
  }

  @JavascriptInterface
  public int SetAntennaPower(int channel, int power) {
    return logStubReturn(0, channel, power);
  }

  @JavascriptInterface
  public void SetScanParams(String json) {
    logStub(json);
    // Gson maps keys such as frequency and symRate onto ScanParams through their SerializedName
    // annotations.
    JsonUtils.getGson().fromJson(json, ScanParams.class);
  }

  @JavascriptInterface
  public boolean GetAntennaPower(String json) {
    return logStubReturn(false, json);
  }

  @JavascriptInterface
  public boolean GetAntennaPower() {
    return logStubReturn(false);
  }

  @JavascriptInterface
  public int RemoveChannel(int channelId) {
    synchronized (this.channelStore.channels) {
      // toList copies the matches before removal, so the list is not changed while the stream
      // walks it; every channel sharing the id is removed, and an unknown id leaves the list as it
      // is and still returns 0.
      Stream.of(this.channelStore.channels).filter(chl -> chl.id == channelId).toList().forEach(this.channelStore.channels::remove);
    }
    return logStubReturn(0, channelId);
  }

  private void startScan() {
    // A second start disposes the earlier subscription before the new one replaces the handle.
    stopActiveScan();
    // Each scan starts from an empty channel list, so channels found by an earlier scan are
    // dropped.
    this.channelStore.clear();
    // Errors go to Logger.logError, and completion of the stream runs stopActiveScan.
    this.scanHandle = this.tuner.getEvents().subscribe(event -> {
      // builds and discards a one-element array
      (new Object[1])[0] = event;
      final String json;
      final int what;
      // The event's type picks the event id: a DefaultCounters is progress (40), a ValueHolder is
      // a found channel (41), and any other event returns before dispatch.
      if(event instanceof unnamed.DefaultCounters) {
        json = JsonUtils.getGson().toJson(new ScanProgress((unnamed.DefaultCounters) event));
        what = 40;
      } else if (event instanceof unnamed.ValueHolder) {
        final ChannelInfo info = new ChannelInfo((unnamed.ValueHolder) event);
        // The lock keeps this add from overlapping a clear or a RemoveChannel called from
        // JavaScript.
        synchronized (this.channelStore.channels) {
          this.channelStore.channels.add(info);
        }
        json = JsonUtils.getGson().toJson(info);
        what = 41;
      } else return;
      (new Object[1])[0] = json;
      // Sends the JSON payload to the page's event target under the chosen id.
      JsEvents.dispatchEventWithId(getEventTarget(), what, json);
    }, unnamed.Logger::logError, this::stopActiveScan);
  }

  final void stopActiveScan() {
    // The isDisposed check makes repeat stops, and a stop after completion, do nothing.
    if(this.scanHandle != null && !this.scanHandle.isDisposed())
      this.scanHandle.dispose();
  }

  /**
   * Shape of the JSON that SetScanParams accepts.
   */
  class ScanParams {
    @SerializedName("frequency")          String frequency;
    @SerializedName("modulation")         String modulation;
    @SerializedName("networkId")          int    networkId;
    @SerializedName("type")               int    type;
    @SerializedName("scanMode")           int    scanMode;
    @SerializedName("symRate")            String symRate;
  }
  /**
   * Payload of event 40, built from the tuner's progress span.
   */
  final class ScanProgress {
    @SerializedName("progress")           int    progress;
    @SerializedName("frequency")          int    frequency;
    @SerializedName("state")              String state;

    ScanProgress(unnamed.ContentSource.Span span) {
      this.frequency = span.getFrequency();
      this.progress = span.getProgress();

      // Only state 1 maps to "finished"; 0 and any other value, such as 2, give an empty string.
      switch (span.getState()) {
        case 0:
          this.state = "";
          break;

        case 1:
          this.state = "finished";
          break;

        default:
          this.state = "";
      }
    }

  }

  final class ScanType {
    @SerializedName("type")               int    type;
    @SerializedName("name")               String name;
    ScanType(String name, int type) {
      this.name = name;
      this.type = type;
    }
  }

  /**
   * Serializes to {"events":[]}, the fixed answer of every EPG call.
   */
  static final class EventList {
    @SerializedName("events")             List<Object> events = new ArrayList<>();
  }

  /**
   * Outer-class-only holder whose single list is the lock object for every change to the stored
   * channels.
   */
  final class ChannelStore {
    @SerializedName("channels")           final List<ChannelInfo> channels = new ArrayList<>();

    private ChannelStore() {}

    final void clear() {
      synchronized (this.channels) {
        this.channels.clear();
      }
    }
  }

  static final class ChannelInfo {
    /**
     * ValueHolder field names differ from the JSON keys: width becomes id, height becomes
     * frequency, index becomes symbolRate, position becomes frontendIndex.
     */
    ChannelInfo(unnamed.ValueHolder trace) {
      this.id = trace.width;
      this.name = trace.title;

      this.channelNumber = trace.description;
      this.isRadio = trace.enabled;
      this.frequency = trace.height;

      this.frontendIndex = trace.position;
      this.polarization = trace.label;
      this.symbolRate = trace.index;
      this.scrambled = trace.visible;

      this.provider = trace.summary;
    }

    @SerializedName("id")                 int id;
    @SerializedName("name")               String name;

    @SerializedName("channel_number")     String channelNumber;
    @SerializedName("isRadio")            boolean isRadio = false;
    @SerializedName("frequency")          int frequency;

    @SerializedName("frontendIndex")      int frontendIndex;
    @SerializedName("polarization")       String polarization;
    @SerializedName("symbolRate")         int symbolRate;
    @SerializedName("scrambled")          boolean scrambled = false;

    @SerializedName("provider")           String provider;
  }

  /** The tuner; a DvbT2Tuner adds the DVB-T2 scan type. */
  protected final unnamed.ContentSource getDeliverySystem() {
    return this.tuner;
  }
}
