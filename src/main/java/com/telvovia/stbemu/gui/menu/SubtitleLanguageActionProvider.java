/*
 * Rebuilds the subtitle submenu each time it opens, from the tracks that the player's default
 * session returns from getHistory. Each track becomes an item in group 100003 titled with its
 * language and description. An item is enabled only for type 0, is checked when its id equals that
 * of getLast, and reports clicks to a SubtitleLanguageItemClickListener. selectSubtitleTrack
 * switches the session's subtitle track by id.
 */
package com.telvovia.stbemu.gui.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.google.android.gms.common.annotation.KeepName;

import java.util.concurrent.atomic.AtomicInteger;

import android.support.v4.view.ActionProvider;
import unnamed.AppHolder;
import com.annimon.stream.Stream;
import unnamed.Player;
import unnamed.PlayerSession;
import unnamed.SubtitleLanguageItemClickListener;
import unnamed.SystemInfo;

@KeepName
public class SubtitleLanguageActionProvider extends ActionProvider {
    public Player playerManager;

    public SubtitleLanguageActionProvider(Context context) {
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
        subMenu.clear();

        PlayerSession session = playerManager.createDefault();
        AtomicInteger currentGroupId = new AtomicInteger(1);
        // Read once before the loop, so every item is compared against the same current id.
        int currentTrackId = session.getLast().getId();

        Stream
                .of(session.getHistory())
                .forEach(systemInfo -> {
                    // Same id scheme as the audio menu: 100003 plus the counter.
                    MenuItem menuItem = subMenu.add(100003, currentGroupId.get() + 100003, 0, systemInfo.getLanguage() + systemInfo.getDescription());
                    // Tracks of any other type still appear, but disabled, so they cannot be
                    // chosen.
                    menuItem.setEnabled(systemInfo.getType() == 0);
                    menuItem.setChecked(systemInfo.getId() == currentTrackId);
                    menuItem.setOnMenuItemClickListener(new SubtitleLanguageItemClickListener(session, systemInfo));
                    currentGroupId.incrementAndGet();
                });

        // Uses the same group id as the audio menu, but each submenu holds its own items, so the
        // single choice applies within this submenu only.
        subMenu.setGroupCheckable(100003, true, true);
    }

    public static final boolean selectSubtitleTrack(PlayerSession session, SystemInfo systemInfo) {
        session.setSubtitleTrack(systemInfo.getId());
        return true;
    }
}
