/*
 * Click handler bound to one profile. It forwards that profile to the provider's onProfileSelected
 * and returns the result, which tells Android whether the click was consumed.
 */
package unnamed;

import android.view.MenuItem;

import com.telvovia.stbemu.gui.menu.ProfileListActionProvider;

final class ProfileItemClickListener
        implements MenuItem.OnMenuItemClickListener
{

    private final ProfileListActionProvider provider;
    private final StbProfile profile;

    ProfileItemClickListener(final ProfileListActionProvider provider, final StbProfile profile)
    {
        this.provider = provider;
        this.profile = profile;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item)
    {
        return provider.onProfileSelected(profile);
    }

}
