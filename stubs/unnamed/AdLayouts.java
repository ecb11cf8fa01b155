package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stands in for the AppBrain ad SDK's ad templates (SDK not served). The app shows no ad, so every
 * template is one plain view needing no image: the ad's title, which runs the ad's click.
 */
final class AdLayouts {
    static final Layout compactLayout = new Layout();
    static final Size[] sizes = {new Size()};

    private AdLayouts() {
    }

    static boolean needsImage(int templateId) {
        return false;
    }

    static int defaultTemplate(boolean hasImage) {
        return 0;
    }

    static Layout layoutFor(int templateId) {
        return compactLayout;
    }

    static final class Layout {
        /** Whether the ad's request picks the size. */
        final boolean sizeable = false;

        View createView(Context context, ViewParams params) {
            TextView view = new TextView(context);
            view.setText(params.content.title);
            view.setOnClickListener(params.content.onClick);
            return view;
        }
    }

    /** A template's text size (one here). */
    static final class Size {
    }

    /** An ad's texts and click (the plain view shows the title). */
    static final class Content {
        final String title;
        final View.OnClickListener onClick;

        Content(String title, String description, String buttonText, View.OnClickListener onClick) {
            this.title = title;
            this.onClick = onClick;
        }
    }

    /** What a template shows: the content, its image, size and the view's size (the plain view shows the content). */
    static final class ViewParams {
        final Content content;

        ViewParams(Content content, String imageUrl, Size size, int width, int height) {
            this.content = content;
        }
    }
}
