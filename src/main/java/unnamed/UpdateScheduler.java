package unnamed;

import java.util.Calendar;

import io.reactivex.Observable;

/**
 * App updates as the update settings screen uses them. ServiceCache implements it.
 */
public interface UpdateScheduler {

    /**
     * When the next automatic check is due.
     */
    Calendar getNextCheckTime();

    /**
     * Checks the update server now.
     */
    Observable<FirmwareListResponse> loadFirmwareList();
}
