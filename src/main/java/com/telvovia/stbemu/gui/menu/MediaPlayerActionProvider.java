/*
 * Rebuilds the media player submenu from the player's route entries each time it opens. Each entry
 * goes to a MediaPlayerEntryConsumer along with the submenu, a shared counter, the current
 * portal's media player name, the player's own name and the portal.
 */
package com.telvovia.stbemu.gui.menu;

import android.content.Context;
import android.view.SubMenu;
import android.view.View;

import com.google.android.gms.common.annotation.KeepName;

import java.util.concurrent.atomic.AtomicInteger;

import android.support.v4.view.ActionProvider;
import unnamed.AppHolder;
import com.annimon.stream.Stream;
import unnamed.MediaPlayerEntryConsumer;
import unnamed.Player;
import unnamed.Portal;
import unnamed.ProfileRepository;

@KeepName
public class MediaPlayerActionProvider extends ActionProvider {
    public ProfileRepository playback;
    public Player playerManager;

    public MediaPlayerActionProvider(Context context) {
        super(context);
        AppHolder.instance.inject(this);
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Clearing first keeps a repeated opening from adding every entry again.
        subMenu.clear();
        String selectedName = playerManager.getName();
        Portal currentPortal = playback.getCurrentPortal();
        String profileName = currentPortal.getMediaPlayerName();
        AtomicInteger groupId = new AtomicInteger(1);

        Stream
                .of(playerManager.getRoutes().entrySet())
                .forEach(new MediaPlayerEntryConsumer(this, subMenu, groupId, profileName, selectedName, currentPortal));

        // Makes group 100001 a single-choice group; this affects only items the consumer added
        // with that group id.
        subMenu.setGroupCheckable(100001, true, true);
    }
}
