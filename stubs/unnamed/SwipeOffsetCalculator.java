package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the leanback library's item-alignment helper (leanback is not served): the
 * position of an item's alignment point along one axis. The sample's startIndex names the child
 * view to align (-1: the item itself), count is a fixed offset in pixels and ratio a percentage
 * of the view's size (-1: none). Axis 0 is horizontal, any other value vertical.
 */
final class SwipeOffsetCalculator {
    private SwipeOffsetCalculator() {
    }

    static int calculate(View container, TouchHistory.TouchSample sample, int axis) {
        View view = container;
        if (sample.startIndex != -1) {
            View child = container.findViewById(sample.startIndex);
            if (child != null) {
                view = child;
            }
        }
        // Ignores right-to-left layout, unlike leanback's alignment helper, which mirrors
        // horizontal positions there.
        boolean horizontal = axis == 0;
        int position = sample.count;
        if (sample.ratio != -1f) {
            position += (int) ((horizontal ? view.getWidth() : view.getHeight()) * sample.ratio / 100f);
        }
        if (view != container && container instanceof ViewGroup) {
            Rect rect = new Rect(0, 0, 0, 0);
            ((ViewGroup) container).offsetDescendantRectToMyCoords(view, rect);
            position += horizontal ? rect.left : rect.top;
        }
        return position;
    }
}
