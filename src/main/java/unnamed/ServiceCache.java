package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telvovia.stbemu.database.DBUpdateDao;
import com.telvovia.stbemu.database.DBUpdateNewsDao;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * App updates from the update server (UpdatesApi): the check MainActivity offers from, the news
 * language, installing an update (its download page is opened) and the next check time for the
 * update settings. One object serves as UpdateManager and UpdateScheduler. Each reply is stored
 * (store) before it is handed on, so MainActivity.loadUpdates and the update list read it.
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
            store(response.body());
            return response.body();
        });
    }

    /**
     * Keeps the server's list: each entry becomes a DbUpdate row (one already stored, found by its
     * hash, keeps is_ignored) with an UpdateNews row per language; then the check's time and the
     * next one are written to UpdateSettings.
     */
    private void store(FirmwareListResponse reply) {
        long now = System.currentTimeMillis();
        for (FirmwareInfo info : reply.data) {
            DbUpdate update = database.find(DbUpdate.class, DBUpdateDao.Properties.Hash.eq(info.hash));
            if (update == null) {
                update = new DbUpdate();
                update.is_ignored = false;
                update.created_at = now;
            }
            update.version_id = info.version;
            update.version_name = info.name;
            update.hash = info.hash;
            update.update_size = info.size;
            update.flavor = info.flavor;
            update.platforms = info.platforms == null ? "" : TextUtils.join(",", info.platforms);
            database.update(update);
            for (NewsItem item : info.news == null ? Arrays.<NewsItem>asList() : info.news) {
                UpdateNews news = database.find(UpdateNews.class, DBUpdateNewsDao.Properties.UpdateId.eq(update.id),
                        DBUpdateNewsDao.Properties.Lang.eq(item.lang));
                if (news == null) {
                    news = new UpdateNews(null, item.lang, item.text, update.id);
                }
                news.text = item.text;
                database.update(news);
            }
        }
        UpdateSettings state = settings.getState();
        state.last_check_timestamp = now;
        state.next_check_timestamp = nextCheckTime(state, now);
        database.update(state);
    }

    /**
     * The next of the update days (Calendar day numbers in days_to_install, ":" between them) at
     * time_to_install ("HH:mm") after {@code now}; a day after {@code now} when they name none.
     */
    static long nextCheckTime(UpdateSettings state, long now) {
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(now);
        try {
            String[] time = state.time_to_install.split(":");
            next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0].trim()));
            next.set(Calendar.MINUTE, Integer.parseInt(time[1].trim()));
            next.set(Calendar.SECOND, 0);
            next.set(Calendar.MILLISECOND, 0);
            List<String> days = Arrays.asList(state.days_to_install.split(":"));
            for (int i = 0; i < 8; i++, next.add(Calendar.DAY_OF_MONTH, 1)) {
                if (next.getTimeInMillis() > now && days.contains(String.valueOf(next.get(Calendar.DAY_OF_WEEK)))) {
                    return next.getTimeInMillis();
                }
            }
        } catch (RuntimeException e) {
            Logger.error(e);
        }
        return now + 24 * 60 * 60 * 1000L;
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
            // Asked off the calling (main) thread, where Android refuses network calls.
            Response<ErrorResponse> response = Single.fromCallable(() -> apiProvider.get().getUpdateUrl(update.hash).execute())
                    .subscribeOn(Schedulers.io()).blockingGet();
            ErrorResponse body = response.body();
            if (body == null || body.data == null || body.data.url == null) {
                throw new UpdateException("No download address for update " + update.version_name);
            }
            DeviceUtils.openUrl(context, body.data.url);
        } catch (RuntimeException e) {
            throw new UpdateException("Cannot get update " + update.version_name, e);
        }
    }
}
