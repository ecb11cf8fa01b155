/*
 * Builds a banner ad view for a requested size, or returns null when the size selector picks the
 * large size. resolveSize picks a layout from the chosen size and the session's settings. It packs
 * the session's minHeight, width and height and the layout index into one design number. That
 * number is used both by the click handler that opens the ad and by the logged banner event.
 * Instances come only from the static create method.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class BannerViewFactory extends AdSizeSelector {
    private final Context context;
    private final AdSession config;
    /**
     * Indexes into LocalizedStrings, selected by config.width; width must be 0 to 3 or the lookup
     * throws ArrayIndexOutOfBoundsException.
     */
    static public final int[] sizeTitleIndexes = {0, 1, 2, 3};
    /**
     * Button title string indexes selected by config.height, which must be 0 to 2.
     */
    static public final int[] buttonTitleIndexes = {23, 4, 24};

    @Override
    public final AdViewHolder resolveSize(int widthDp, int heightDp) {
        int choice = pickSize(widthDp, heightDp);

        BannerLayouts.Layout layout;
        switch (choice) {
            case AdSize.LARGE:
                return null;
            case AdSize.MEDIUM:
                layout = BannerLayouts.FIXED_LAYOUT;
                // The medium size always uses the fixed layout and records 7 as its layout index
                // in place of maxWidth.
                choice = 7;
                break;
            default:
                choice = config.maxWidth;
                layout = BannerLayouts.LAYOUTS[choice];
        }

        final RequestProto adId = config.adId;
        // Design number as minHeight + choice*16 + width*128 + height*1024; for example minHeight
        // 2, choice 7, width 1, height 2 gives 2 + 112 + 128 + 2048 = 2290.
        final int i = config.minHeight + choice * 16 + (config.width * 16 * 8) + (config.height * 16 * 8 * 8);
        BannerLayouts.Content adViewParamsBox = new BannerLayouts.Content(LocalizedStrings.get(sizeTitleIndexes[config.width], context.getResources().getConfiguration().locale.getLanguage()), LocalizedStrings.get(buttonTitleIndexes[config.height], context.getResources().getConfiguration().locale.getLanguage()), BannerLayouts.STYLES[config.minHeight], widthDp, heightDp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On click, the ad is opened as coming from a banner, tagged with the session's ad
                // id, tag and design number, and then config.start() is called.
                AdRequestOptions adReqDiff = new AdRequestOptions();
                adReqDiff.adId = adId;
                adReqDiff.setTag(config.adTag);
                InterstitialConfig options = new InterstitialConfig(adReqDiff);

                ContextUtils.AdOpenConfig adOpenConfig = new ContextUtils.AdOpenConfig(options, AdMediationProto.AdType.BANNER);
                adOpenConfig.bannerDesign = i;
                adOpenConfig.fromBanner = true;
                ContextUtils.openAd(UiThreads.findActivity(context), adOpenConfig);
                config.start();
            }
        });
        View view = layout.createView(context, adViewParamsBox);
        BannerEvent.Builder eventLogEntry = new BannerEvent.Builder();
        eventLogEntry = eventLogEntry.setDesign(i);
        // The ad id and encoded tag are added to the logged event only when the session has an ad
        // id; the design number is always set.
        if (adId != null) {
            eventLogEntry.setAdId(adId.id);
            eventLogEntry.setTag(ContextUtils.encodeTag(config.adTag));
        }
        return new AdViewHolder(view, eventLogEntry.toString());
    }

    static public BannerViewFactory create(Context context, AdSession config) {
        return new BannerViewFactory(context, config);
    }

    private BannerViewFactory(Context context, AdSession config) {
        this.context = context;
        this.config = config;
    }
}
