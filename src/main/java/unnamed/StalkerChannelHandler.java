/*
 * Watches portal traffic and turns recognised replies into playlist updates. handleUrl finds
 * play-log URLs and records their content id as the current item. handleRequest parses channel and
 * video list bodies with Gson and adds each entry to the playlist, and checks profile replies for
 * the status that opens a login screen. Both methods test the URL against every entry of
 * KNOWN_REQUESTS by substring, so one URL can trigger several cases.
 */
package unnamed;

import okhttp3.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import android.content.Context;
import android.content.Intent;

import com.telvovia.stbemu.activities.StalkerLoginActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;

public final class StalkerChannelHandler extends StalkerHandler {

  /**
   * Captures the digits after content_id=; COMMENTS mode changes nothing here, since the pattern
   * has no whitespace or #.
   */
  private static final Pattern CONTENT_ID_PATTERN = Pattern.compile("content_id=(\\d+)", Pattern.COMMENTS);

  private final Context context;

  private Gson jsonConverter;

  public StalkerChannelHandler(Context context) {
    super();
    this.context = context;
    this.jsonConverter = new GsonBuilder().create();
  }

  /**
   * Substring match: a URL containing a known fragment anywhere counts, extra parameters included,
   * such as one ending in get_all_channels&p=2.
   */
  public static boolean isKnownRequest(String url) {
    for (String request : KNOWN_REQUESTS) {
      if (url.contains(request)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void handleUrl(String str) {
    // Each known fragment found in the URL is handled on its own; an exception in one is logged
    // and the others still run.
    Stream.of(KNOWN_REQUESTS)
        .filter((Predicate<CharSequence>) str::contains)
        .forEach(request -> {
          Object[] requestDetails = new Object[] {str, request};

          try {
            switch (request) {

              case "?type=stb&action=log&real_action=play": {
                Matcher matcher = CONTENT_ID_PATTERN.matcher(str);
                // find() takes the first content_id in the URL, so content_id=1234 sets item 1234.
                // A digit run too large for an int throws NumberFormatException, which the catch
                // below logs without changing the current item.
                if (matcher.find()) {
                  Integer contentId = Integer.valueOf(matcher.group(1));
                  Object[] info = new Object[] {contentId};
                  callback.setCurrentItemId(contentId);
                } else {
                  // A play-log URL without an id resets the current item to 0 instead of keeping
                  // the previous one.
                  callback.setCurrentItemId(Integer.valueOf(0));
                  Logger.log("Content id not found!", new Object[0]);
                }
                break;
              }
            }
          } catch (Exception e) {
            Logger.exception(e);
          }
        });
  }

  @Override
  public final void handleRequest(Response request, String str) {
    String url = request.request().url().toString();
    Stream.of(KNOWN_REQUESTS)
        .filter((Predicate<CharSequence>) url::contains)
        .forEach(stalkerRequest -> {
          String newUrl = request.request().url().toString();

          Object[] requestDetails = new Object[] {newUrl, stalkerRequest};

          try {
            switch (stalkerRequest) {

              // The playlist is cleared before parsing, so a body that fails to parse still leaves
              // it empty.
              case "?type=itv&action=get_all_channels": {
                callback.setCurrentIndex(1);
                callback.clear();

                // The anonymous subclass keeps the generic argument, so Gson builds ChannelInfo
                // objects rather than maps.
                TypeToken<PagedResponse<ChannelInfo>> typeToken =
                    new TypeToken<PagedResponse<ChannelInfo>>(){};
                PagedResponse<ChannelInfo> wrapper =
                    (PagedResponse<ChannelInfo>) jsonConverter.fromJson(str, typeToken.getType());
                // Gson returns null for an empty body, which lands here; malformed JSON throws
                // instead and reaches the outer catch.
                if (wrapper == null) {
                  Logger.log("Cannot parse stalker answer", new Object[0]);
                } else {
                  // A missing js or data ends the chain without effect; otherwise
                  // ChannelListConsumer publishes the channels through its own Flowable.
                  Optional.ofNullable(wrapper)
                      .map(PagedJsExtractor.INSTANCE)
                      .map(PagedItemsExtractor.INSTANCE)
                      .ifPresent(new ChannelListConsumer(this));
                }
                break;
              }

              case "?type=itv&action=get_ordered_list": {
                callback.setCurrentIndex(1);
                callback.clear();

                TypeToken<PagedResponse<ChannelInfo>> typeToken =
                    new TypeToken<PagedResponse<ChannelInfo>>(){};
                PagedResponse<ChannelInfo> wrapper =
                    (PagedResponse<ChannelInfo>) jsonConverter.fromJson(str, typeToken.getType());
                if (wrapper == null) {
                  Logger.log("Cannot parse stalker answer", new Object[0]);
                } else {
                  Optional.ofNullable(wrapper)
                      .map(PagedJsExtractor.INSTANCE)
                      .map(PagedItemsExtractor.INSTANCE)
                      .ifPresent(new ChannelListConsumer(this));
                }
                break;
              }

              case "?type=vod&action=get_ordered_list": {
                callback.setCurrentIndex(2);
                callback.clear();

                TypeToken<PagedResponse<VideoItem>> typeToken =
                    new TypeToken<PagedResponse<VideoItem>>(){};
                PagedResponse<VideoItem> wrapper =
                    (PagedResponse<VideoItem>) jsonConverter.fromJson(str, typeToken.getType());
                if (wrapper == null) {
                  Logger.log("Cannot parse stalker answer", new Object[0]);
                } else {
                  try {
                    // js is read directly here, so a missing js throws and the inner catch logs
                    // it.
                    Stream.of(wrapper.js.items)
                        .peek(item -> {
                          String pic;
                          // Falls back to the screenshot when pic is null or empty; pic "" with
                          // screenshotUri "s.jpg" gives s.jpg.
                          if (item.pic != null && !item.pic.isEmpty()) {
                            pic = item.pic;
                          } else {
                            pic = item.screenshotUri;
                          }
                          callback.addItem(item.identifier.intValue(), item.name, pic);
                        })
                        .forEach((Consumer<VideoItem>) item -> {
                          Object[] itemDetails = new Object[] {item.identifier, item.name};
                        });
                  } catch (Exception e) {
                    Logger.exception(e);
                  }
                }
                break;
              }

              // Only a parsed status equal to 2 reaches AuthDialogAction. Any other status, or a
              // missing js or status, does nothing, and an unparseable body is logged by the outer
              // catch.
              case "?type=stb&action=get_profile": {
                Optional.ofNullable(this.jsonConverter.fromJson(str, ProfileResponse.class))
                    .map(ProfileJsExtractor.INSTANCE)
                    .map(StatusExtractor.INSTANCE)
                    .filter(new Predicate<Integer>() {
                       @Override
                       public final boolean test(Integer status) {
                         return status.intValue() == 2;
                       }
                     })
                    .ifPresent(new AuthDialogAction(this, newUrl, request));
                break;
              }
            }
          } catch (Exception e) {
            Logger.exception(e);
          }
        });
  }

  /**
   * Does nothing unless the current profile enables use_alt_stalker_auth_dialog. Otherwise the
   * login activity receives the URL and the request headers as JSON, in extras named url and
   * headers.
   */
  final void showAuthDialog(String str, Response response) {
    StbProfile stbProfile = (StbProfile) this.settings.getCurrentProfile();
    if (!stbProfile.use_alt_stalker_auth_dialog) {
      return;
    }
    Intent intent = new Intent(this.context, StalkerLoginActivity.class);
    intent.putExtra("url", str);
    intent.putExtra("headers", new GsonBuilder().create().toJson(response.request().headers()));
    this.context.startActivity(intent);
  }

  /**
   * Called once per channel from ChannelListConsumer. A null channelId throws on intValue, and
   * that Flowable's error handler logs it and skips the remaining channels.
   */
  final void publishChannel(ChannelInfo channel) throws Exception {
    String pic = null;
    if (channel.logo != null && !channel.logo.isEmpty()) {
      pic = channel.logo;
    }
    if (pic != null) {
      // relative logo names are resolved against the portal's logo folder
      if (!(pic.startsWith("http") || pic.startsWith("/"))) {
        // Logo 42.png gets the fixed folder prefix in front of it, while a logo starting with http
        // or / is kept. A null or empty logo gives a null picture.
        pic = "/stalker_portal/misc/logos/320/" + pic;
      }
    } else {
      pic = null;
    }
    callback.addItem(channel.channelId.intValue(), channel.name, pic);
  }

  static {
    // Added to StalkerHandler's shared list when this class initialises; matching entries are
    // processed in this order.
    KNOWN_REQUESTS.add("?type=itv&action=get_all_channels");
    KNOWN_REQUESTS.add("?type=itv&action=get_ordered_list");
    KNOWN_REQUESTS.add("?type=vod&action=get_ordered_list");
    KNOWN_REQUESTS.add("?type=stb&action=log&real_action=play");
    KNOWN_REQUESTS.add("?type=stb&action=get_profile");
  }
}
