/*
 * Declares the update operations: fetch the offered list as an Observable, give the news language,
 * and install an update by id. installUpdate only forwards to install, so an implementation
 * overrides install and both names behave the same.
 */
package unnamed;

import android.content.Context;

import io.reactivex.Observable;

/**
 * App updates as MainActivity and UpdateListAdapter use them. ServiceCache implements it.
 */
public interface UpdateManager {

    /**
     * Asks the update server for the updates offered to this build.
     */
    Observable<FirmwareListResponse> api();

    /**
     * Language of the update news to show.
     */
    String getLanguage();

    /**
     * Installs the stored update with this id.
     */
    void install(Context context, Long updateId) throws UpdateException;

    /**
     * install(), under the name UpdateListAdapter uses.
     */
    default void installUpdate(Context context, Long updateId) throws UpdateException {
        install(context, updateId);
    }
}
