package unnamed;

import android.support.v4.util.DebugUtils;

/**
 * Adapter over the support library's DebugUtils (support-compat 28.0.0): appendClassTag is
 * buildShortClassTag.
 */
final class DebugTags {
    private DebugTags() {
    }

    static void appendClassTag(Object object, StringBuilder builder) {
        DebugUtils.buildShortClassTag(object, builder);
    }
}
