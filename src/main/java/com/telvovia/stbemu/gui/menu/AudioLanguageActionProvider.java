/*
 * Rebuilds the audio track submenu from the tracks of the player's default session each time it
 * opens. Each track becomes one item in group 100003, checked when it is the current track, with
 * clicks handled by an AudioLanguageItemClickListener. selectAudioTrack switches the session to a
 * given track by its id and returns true.
 */
package com.telvovia.stbemu.gui.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.google.android.gms.common.annotation.KeepName;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AudioLanguageItemClickListener;
import android.support.v4.view.ActionProvider;
import unnamed.AppHolder;
import com.annimon.stream.Stream;
import unnamed.Player;
import unnamed.PlayerSession;
import unnamed.SystemInfo;

@KeepName
public class AudioLanguageActionProvider extends ActionProvider {
    public Player playerManager;

    public AudioLanguageActionProvider(Context context) {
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
        // Clearing first stops items from an earlier opening being listed twice.
        subMenu.clear();

        PlayerSession session = playerManager.createDefault();
        int currentTrackId = session.getCurrentAudioTrack().getId();
        // An AtomicInteger is used because the lambda cannot change a local int; since it starts
        // at 1, the first track's item id is 100004 and the second's is 100005.
        AtomicInteger currentGroupId = new AtomicInteger(1);

        Stream
                .of(session.getAudioTracks())
                .forEach(systemInfo -> {
                    new StringBuilder("Found audio: ").append(systemInfo);

                    // Item ids are 100003 plus the counter, which advances with each track. The
                    // title is the track's name (the players put language and format in it).
                    MenuItem menuItem = subMenu.add(100003, currentGroupId.get() + 100003, 0, systemInfo.getTitle() + systemInfo.getErrorSuffix());
                    // Matching is by track id, so only the track whose id equals the current one
                    // is checked.
                    menuItem.setChecked(systemInfo.getId() == currentTrackId);
                    menuItem.setOnMenuItemClickListener(new AudioLanguageItemClickListener(session, systemInfo));
                    currentGroupId.incrementAndGet();
                });

        // Exclusive checkable group: checks in group 100003 behave as a single choice.
        subMenu.setGroupCheckable(100003, true, true);
    }

    public static final boolean selectAudioTrack(PlayerSession session, SystemInfo systemInfo) {
        session.setAudioTrack(systemInfo.getId());
        return true;
    }
}
