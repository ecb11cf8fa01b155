/*
 * Caches one waterfall config per key "FORMAT/requestId" in a singleton, mirrored to
 * SharedPreferences. fetchConfig answers synchronously with null when no ad unit resolves, or with
 * a fresh cached config. Otherwise it requests a config on a background task, sending the stale
 * config's id if there is one, and caches a successful result. It then rewrites all fresh entries
 * to preferences and passes the result on (null on an I/O or parse error). Entries are restored at
 * construction, and expired or unreadable ones are dropped.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.AdProtos.AdUnitProto;
import unnamed.MediationProtos.MediationRequest;
import unnamed.MediationProtos.WaterfallConfigProto;

public class MediationConfigCache {
    private static final long MAX_AGE_MS;
    private static MediationConfigCache instance;
    private static final long SHORT_AGE_MS;
    private static final String TAG = "vu";
    private final Map<String, CachedConfig> cache;
    private final ProtoClient apiClient = ProtoClient.getInstance();
    /**
     * Each value is "<expiresAtMs>_<Base64 of the config bytes>".
     */
    private final SharedPreferences prefs = AppContext.get().getSharedPreferences("ab_mediation_cfg", 0);

    static final class CachedConfig {
        final WaterfallConfigProto config;
        final long expiresAtMs;

        CachedConfig(WaterfallConfigProto waterfallConfigProto, long j) {
            this.config = waterfallConfigProto;
            this.expiresAtMs = j;
        }
    }

    static {
        TimeUnit timeUnit = TimeUnit.DAYS;
        MAX_AGE_MS = timeUnit.toMillis(1);
        SHORT_AGE_MS = TimeUnit.SECONDS.toMillis(30);
    }

    private static void logConfig(String message, WaterfallConfigProto config) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(":");
        if (config == null) {
            sb.append(" null");
            return;
        }
        sb.append("\n");
        for (int i = 0; i < config.getNetworkCount(); i++) {
            sb.append(config.getNetwork(i).getName());
            sb.append(" -> ");
            sb.append(config.getNetworkValue(i));
            sb.append("\n");
        }
        sb.append("Valid : ");
        sb.append(config.validSeconds);
        sb.append(" secs\n");
        sb.append("ID : ");
        sb.append(config.id);
    }

    private MediationConfigCache() {
        this.cache = restoreCache();
    }

    /**
     * Created lazily on the first call.
     */
    public static MediationConfigCache getInstance() {
        if (instance == null) {
            instance = new MediationConfigCache();
        }
        return instance;
    }

    private Map<String, CachedConfig> restoreCache() {
        Map<String, CachedConfig> hashMap = new HashMap<>();
        for (Map.Entry<String, ?> entry : this.prefs.getAll().entrySet()) {
            try {
                // The value is split at the first underscore into the expiry and the Base64 body.
                // An entry that fails to parse or decode is skipped.
                String[] split = ((String) entry.getValue()).split("_", 2);
                long parseLong = Long.parseLong(split[0]);
                if (isFresh(parseLong)) {
                    hashMap.put(entry.getKey(), new CachedConfig(WaterfallConfigProto.parse(Base64.decode(split[1], 0)), parseLong));
                }
            } catch (Exception e) {
                StringBuilder stringBuilder = new StringBuilder("Couldn't restore MediationConfig: ");
                stringBuilder.append((String) entry.getKey());
            }
        }
        return hashMap;
    }

    /**
     * Fresh means the expiry is in the future but less than maxAge ahead. With maxAge at one day,
     * an expiry 2 h ahead is fresh, while one 2 days ahead is treated as stale.
     */
    private static boolean isFresh(long expiry) {
        long j = expiry - System.currentTimeMillis();
        return j > 0 && j < maxAge();
    }

    private static long maxAge() {
        // Test mode shortens the limit from 1 day to 30 s.
        return SettingsManager.getInstance().isTestMode() ? SHORT_AGE_MS : MAX_AGE_MS;
    }

    public final void fetchConfig(final RequestProto requestProto, final AdUnitProto.AdFormat adFormat, final ResultCallback2 resultCallback2) {
        final AdUnitProto adUnit = AdUnitResolver.getAdUnit(requestProto, adFormat);
        if (adUnit == null) {
            resultCallback2.onResult(null);
            return;
        }
        final CachedConfig cachedConfig;
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(adFormat.name());
        stringBuilder.append("/");
        stringBuilder.append(requestProto.id);
        final String str = stringBuilder.toString();
        CachedConfig cachedConfig2 = this.cache.get(str);
        // A missing or stale entry leads to a fetch; a stale entry is kept so its id can be sent
        // with the request.
        if (cachedConfig2 == null || !isFresh(cachedConfig2.expiresAtMs)) {
            cachedConfig = cachedConfig2;
        } else {
            logConfig("Returning existing mediation config", cachedConfig2.config);
            resultCallback2.onResult(cachedConfig2.config);
            return;
        }
        new BackgroundTask() {
            private WaterfallConfigProto requestConfig() {
                try {
                    MediationRequest.Builder builder = MediationRequest.newBuilder().setAdUnit(adUnit);
                    if (cachedConfig != null) {
                        builder.setConfigId(cachedConfig.config.id);
                    }
                    return MediationConfigCache.this.apiClient.getConfig((MediationRequest) builder.build());
                } catch (IOException | ParseException2 e) {
                    String tag = MediationConfigCache.TAG;
                    return null;
                }
            }

            @Override
            protected final void onPostExecute(Object obj) {
                WaterfallConfigProto waterfallConfigProto = (WaterfallConfigProto) obj;
                MediationConfigCache.logConfig("Fetched new mediation config from server", waterfallConfigProto);
                if (waterfallConfigProto != null) {
                    // Validity is capped by maxAge. For example, validSeconds 3600 gives 3,600,000
                    // ms, which is under one day (86,400,000), so the entry expires in 1 h; in
                    // test mode it would be capped at 30,000 ms.
                    long min = Math.min(MediationConfigCache.maxAge(), waterfallConfigProto.validSeconds * 1000L);
                    MediationConfigCache.this.cache.put(str, new CachedConfig(waterfallConfigProto, System.currentTimeMillis() + min));
                    SharedPreferences.Editor edit = MediationConfigCache.this.prefs.edit();
                    // Preferences are cleared and rebuilt from fresh entries only, so stale ones
                    // disappear from storage though they stay in memory.
                    edit.clear();
                    for (Map.Entry<String, CachedConfig> entry : MediationConfigCache.this.cache.entrySet()) {
                        CachedConfig cachedConfig = entry.getValue();
                        if (MediationConfigCache.isFresh(cachedConfig.expiresAtMs)) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(cachedConfig.expiresAtMs);
                            stringBuilder.append("_");
                            stringBuilder.append(Base64.encodeToString(cachedConfig.config.toBytes(), 0));
                            edit.putString((String) entry.getKey(), stringBuilder.toString());
                        }
                    }
                    edit.apply();
                }
                resultCallback2.onResult(waterfallConfigProto);
            }

            @Override
            protected final Object doInBackground2() {
                return requestConfig();
            }
        }.execute2(new Void[0]);
    }
}
