/*
 * Handles a click on one media player item. It creates and initializes the player for the entry's
 * target class through playerManager, clears the manager, and calls showPopupButtons2(false).
 */
package unnamed;

import android.view.MenuItem;

import com.telvovia.stbemu.gui.menu.MediaPlayerActionProvider;

final class MediaPlayerItemClickListener
        implements MenuItem.OnMenuItemClickListener
{

    private final MediaPlayerActionProvider provider;
    private final NavigationEntry entry;

    MediaPlayerItemClickListener(final MediaPlayerActionProvider provider, final NavigationEntry entry)
    {
        this.provider = provider;
        this.entry = entry;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item)
    {
        final Class target = entry.getTarget();
        (new Object[1])[0] = target;
        provider.playerManager.create(target).initialize();
        provider.playerManager.clear();
        ControlsOverlay.getInstance().showPopupButtons2(false);
        // Returning false leaves the click unconsumed, so Android's normal menu item handling
        // still runs.
        return false;
    }

}
