package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Provider;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * App updates from the update server (UpdatesApi): the check MainActivity offers from, the news
 * language, installing an update (its download page is opened) and the next check time for the
 * update settings. One object serves as UpdateManager and UpdateScheduler.
 */
public final class ServiceCache implements UpdateManager, UpdateScheduler {

    /**
     * The build's own version code and flavor, the same MainActivity.loadUpdates compares with.
     */
    static final int VERSION_CODE = 10110600;
    static final String FLAVOR = "com.telvovia.stb.emu.free";

    private final Provider<UpdatesApi> apiProvider;
    private final RemoteRepository database;
    private final PlayerSettings playerSettings;
    private final AppComponent3 settings;

    ServiceCache(Provider<UpdatesApi> apiProvider, RemoteRepository database, PlayerSettings playerSettings,
            AppComponent3 settings) {
        this.apiProvider = apiProvider;
        this.database = database;
        this.playerSettings = playerSettings;
        this.settings = settings;
    }

    @Override
    public final Observable<FirmwareListResponse> api() {
        return Observable.fromCallable(() -> {
            Response<FirmwareListResponse> response = apiProvider.get()
                    .checkUpdates(VERSION_CODE, FLAVOR, DeviceUtils.getCpuAbi(), "")
                    .execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Update check failed: HTTP " + response.code());
            }
            return response.body();
        });
    }

    @Override
    public final Observable<FirmwareListResponse> loadFirmwareList() {
        return api();
    }

    @Override
    public final String getLanguage() {
        String language = settings.getSettings().app_language;
        return language == null || language.isEmpty() || "default".equals(language)
                ? Locale.getDefault().getLanguage() : language;
    }

    @Override
    public final Calendar getNextCheckTime() {
        Calendar next = Calendar.getInstance();
        Long timestamp = settings.getState().next_check_timestamp;
        if (timestamp != null) {
            next.setTimeInMillis(timestamp);
        }
        return next;
    }

    @Override
    public final void install(Context context, Long updateId) throws UpdateException {
        DbUpdate update = database.findById(DbUpdate.class, updateId);
        if (update == null) {
            throw new UpdateException("No update " + updateId);
        }
        try {
            Response<ErrorResponse> response = apiProvider.get().getUpdateUrl(update.hash).execute();
            ErrorResponse body = response.body();
            if (body == null || body.data == null || body.data.url == null) {
                throw new UpdateException("No download address for update " + update.version_name);
            }
            DeviceUtils.openUrl(context, body.data.url);
        } catch (IOException | RuntimeException e) {
            throw new UpdateException("Cannot get update " + update.version_name, e);
        }
    }
}
