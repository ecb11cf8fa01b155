/*
 * Fills a submenu with media player choices, one accept call per key-to-NavigationEntry pair. Each
 * item is titled with the entry's route name, marked when its key is the profile default, and
 * checked when it matches the selected key. It is then wired to a MediaPlayerItemClickListener for
 * its entry. The AtomicInteger is shared with the caller, so ids stay distinct across all entries
 * added with it.
 */
package unnamed;

import android.view.MenuItem;
import android.view.SubMenu;

import com.telvovia.stbemu.gui.menu.MediaPlayerActionProvider;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import com.annimon.stream.function.Consumer;

/**
 * Adds one submenu item per player entry in group 100001. Item ids are 100001 plus the shared
 * counter's value, which advances with each entry.
 */
public final class MediaPlayerEntryConsumer
        implements Consumer
{

    private final MediaPlayerActionProvider provider;
    private final SubMenu subMenu;
    private final AtomicInteger counter;
    private final String profileDefault;
    private final String selectedKey;
    private final Portal settings;

    public MediaPlayerEntryConsumer(
            final MediaPlayerActionProvider provider,
            final SubMenu subMenu,
            final AtomicInteger counter,
            final String profileDefault,
            final String selectedKey,
            final Portal settings
    )
    {
        this.provider = provider;
        this.subMenu = subMenu;
        this.counter = counter;
        this.profileDefault = profileDefault;
        this.selectedKey = selectedKey;
        this.settings = settings;
    }

    @Override
    public final void accept(final Object o)
    {
        @SuppressWarnings("unchecked")
        final Map.Entry<String, NavigationEntry> entry = (Map.Entry<String, NavigationEntry>) o;
        final String key = entry.getKey();
        final NavigationEntry navigationEntry = entry.getValue();
        final MenuItem item = this.subMenu.add(100001, 100001 + counter.get(), 0,
                navigationEntry.getRouteName()
        );
        if (key.equals(profileDefault)) {
            item.setTitle(item.getTitle() + " [PROFILE DEFAULT]");
        }
        if (selectedKey.equals(key)) {
            item.setChecked(true);
        }

        // When the profile default is auto, every item is disabled while auto is unavailable;
        // otherwise only the item whose key is auto is. For example, profileDefault auto with auto
        // unavailable greys out the whole list.
        if (profileDefault.equals("auto")) {
            if (settings.isAutoUnavailable()) item.setEnabled(false);
        } else if (key.equals("auto")) {
            if (settings.isAutoUnavailable()) item.setEnabled(false);
        }

        item.setOnMenuItemClickListener(new MediaPlayerItemClickListener(provider, navigationEntry));

        // Incrementing only after the item is added gives the next entry the following id.
        counter.incrementAndGet();

    }

}
