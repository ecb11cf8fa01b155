/*
 * Menu click handler that ignores which item was clicked. It always runs
 * AudioLanguageActionProvider.selectAudioTrack with the session and system info captured at
 * construction, and returns that result as the click's consumed flag.
 */
package unnamed;

import android.view.MenuItem;

import com.telvovia.stbemu.gui.menu.AudioLanguageActionProvider;

public final class AudioLanguageItemClickListener
        implements MenuItem.OnMenuItemClickListener
{

    private final PlayerSession playerSession;
    private final SystemInfo systemInfo;


    public AudioLanguageItemClickListener(final PlayerSession playerSession, final SystemInfo systemInfo)
    {
        this.playerSession = playerSession;
        this.systemInfo = systemInfo;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item)
    {
        return AudioLanguageActionProvider.selectAudioTrack(playerSession, systemInfo);
    }

}
