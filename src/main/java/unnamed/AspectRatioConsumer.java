/*
 * Turns an aspect ratio into a click action: each accept call gives the stored menu item a
 * listener that passes that ratio, the stored menu and the clicked item to onRatioSelected.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import com.telvovia.stbemu.gui.menu.AspectRatioActionProvider;
import com.annimon.stream.function.Consumer;

public final class AspectRatioConsumer
        implements Consumer
{

    private final AspectRatioActionProvider provider;
    private final MenuItem menuItem;
    private final Menu menu;

    public AspectRatioConsumer(final AspectRatioActionProvider provider, final MenuItem item, final Menu menu)
    {
        this.provider = provider;
        this.menuItem = item;
        this.menu = menu;
    }


    @Override
    public final void accept(final Object o)
    {
        // The input must be an Integer; any other type throws ClassCastException here.
        final Integer ratio = (Integer) o;
        menuItem.setOnMenuItemClickListener(item -> provider.onRatioSelected(ratio, menu, item));
    }

}
