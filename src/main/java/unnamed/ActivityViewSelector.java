package unnamed;

import com.telvovia.stbemu.activities.MainActivity;

/**
 * Singleton mapper from a MainActivity to the menu anchor view.
 */
final class ActivityViewSelector implements Mapper {
    static final Mapper INSTANCE = new ActivityViewSelector();

    private ActivityViewSelector() {
    }

    @Override
    public final Object map(Object obj) {
        // Throws ClassCastException for anything other than a MainActivity.
        return ((MainActivity) obj).viewBinding.contentLayout.menuLayout.anchorView;
    }
}
