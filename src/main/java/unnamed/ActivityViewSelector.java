/*
 * Function that takes a MainActivity and returns the overlay frame inside its ads container
 * binding; one shared instance serves every caller.
 */
package unnamed;

import com.telvovia.stbemu.activities.MainActivity;
import com.annimon.stream.function.Function;

final class ActivityViewSelector implements Function {
    static final Function INSTANCE = new ActivityViewSelector();

    private ActivityViewSelector() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((MainActivity) obj).viewBinding.adsContainer.overlayFrame;
    }
}
