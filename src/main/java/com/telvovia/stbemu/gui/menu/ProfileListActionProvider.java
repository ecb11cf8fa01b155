/*
 * Lists the stored profiles as a submenu and switches to one when it is chosen. Opening the
 * submenu queries StbProfile records sorted by name and drops null entries and those with no id.
 * Each remaining profile goes to a ProfileEntryConsumer with the submenu, a shared counter and the
 * profile id held in settings. onProfileSelected records the chosen id as the last id, resets the
 * connection and calls showPopupButtons2(false) on the controls overlay.
 */
package com.telvovia.stbemu.gui.menu;

import android.content.Context;
import android.view.SubMenu;
import android.view.View;

import com.google.android.gms.common.annotation.KeepName;
import com.telvovia.stbemu.database.DBProfileDao;

import java.util.concurrent.atomic.AtomicInteger;

import android.support.v4.view.ActionProvider;
import unnamed.ControlsOverlay;
import unnamed.DataStore;
import unnamed.AppHolder;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import unnamed.ItemValueMapper;
import unnamed.StbProfile;
import unnamed.ProfileEntryConsumer;
import unnamed.ProfileRepository;
import org.greenrobot.greendao.query.QueryBuilder;
import unnamed.ServerConfig;
import unnamed.PlayerSettings;

@KeepName
public class ProfileListActionProvider extends ActionProvider {

    public DataStore dataStore;
    public ProfileRepository playback;
    public PlayerSettings settings;
    public ServerConfig connectionManager;

    public ProfileListActionProvider(Context context) {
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

        Long currentProfileId = settings.getProfileId();
        AtomicInteger groupId = new AtomicInteger(1);

        // The query builder is sorted by Name ascending before ItemValueMapper turns it into an
        // Iterable, which flatMap then splits into single entities.
        dataStore
                .query(StbProfile.class)
                .stream()
                .map((QueryBuilder queryBuilder) -> queryBuilder.orderAsc(DBProfileDao.Properties.Name))
                .map(ItemValueMapper.INSTANCE)
                .flatMap((Function<Iterable, Stream>) Stream::of)
                .filter(profileEntity -> profileEntity != null)
                .filter(profileEntity -> ((StbProfile) profileEntity).id != null)
                .forEach(new ProfileEntryConsumer(this, subMenu, groupId, currentProfileId));

        // Makes group 100000 a single-choice group.
        subMenu.setGroupCheckable(100000, true, true);
    }

    public final boolean onProfileSelected(StbProfile profileEntity) {
        playback.setLastId(profileEntity.id);
        connectionManager.reset();
        ControlsOverlay.getInstance().showPopupButtons2(false);
        return false;
    }
}
