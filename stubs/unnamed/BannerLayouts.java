package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stands in for the AppBrain ad SDK's banner designs (SDK not served). The app shows no banner, so
 * every design is one plain view: the banner's title, which runs the banner's click.
 */
final class BannerLayouts {
    static final Layout FIXED_LAYOUT = new Layout();
    static final Layout[] LAYOUTS = {FIXED_LAYOUT, FIXED_LAYOUT, FIXED_LAYOUT, FIXED_LAYOUT, FIXED_LAYOUT,
            FIXED_LAYOUT, FIXED_LAYOUT, FIXED_LAYOUT};
    /** The designs' colour styles (none here). */
    static final int[] STYLES = new int[16];

    private BannerLayouts() {
    }

    static final class Layout {
        View createView(Context context, Content content) {
            TextView view = new TextView(context);
            view.setText(content.title);
            view.setOnClickListener(content.onClick);
            return view;
        }
    }

    /** A banner's title and button text, style, size and click (the plain view shows the title). */
    static final class Content {
        final String title;
        final View.OnClickListener onClick;

        Content(String title, String buttonText, int style, int width, int height, View.OnClickListener onClick) {
            this.title = title;
            this.onClick = onClick;
        }
    }
}
