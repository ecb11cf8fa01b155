/*
 * Adds one submenu item per StbProfile. Each item is titled with the profile's name, checked when
 * its id equals the selected id, and wired to a ProfileItemClickListener for that profile.
 */
package unnamed;

import android.view.MenuItem;
import android.view.SubMenu;

import com.telvovia.stbemu.gui.menu.ProfileListActionProvider;

import java.util.concurrent.atomic.AtomicInteger;
import com.annimon.stream.function.Consumer;

public final class ProfileEntryConsumer
        implements Consumer
{

    private final ProfileListActionProvider provider;
    private final SubMenu subMenu;
    private final AtomicInteger counter;
    private final Long selectedId;

    public ProfileEntryConsumer(
            final ProfileListActionProvider provider,
            final SubMenu subMenu,
            final AtomicInteger counter,
            final Long selectedId
    )
    {
        this.provider = provider;
        this.subMenu = subMenu;
        this.counter = counter;
        this.selectedId = selectedId;
    }


    @Override
    public final void accept(final Object o)
    {
        final StbProfile profile = (StbProfile) o;
        // getAndIncrement reads the shared counter, then advances it: with the counter at 0, this
        // item gets id 100000 and the next profile gets 100001.
        final MenuItem item = this.subMenu.add(100000, 100000 + counter.getAndIncrement(), 0,
                profile.name
        );
        // A null selectedId checks no item; profile.id must be non-null because equals is called
        // on it.
        if (profile.id.equals(selectedId)) {
            item.setChecked(true);
        }

        item.setOnMenuItemClickListener(new ProfileItemClickListener(provider, profile));

        counter.intValue();

    }
}
