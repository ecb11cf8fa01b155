/*
 * Builds and caches a compact profile of recently installed apps. requestScores captures the
 * current snapshot and the package list, then computes scores on a pool thread. computeScores
 * keeps only packages from known installers, counts them by install age, tracks the oldest
 * non-system install, and encodes up to 16 newest packages into an AdContent vector. writeSnapshot
 * and readSnapshot persist the result in SharedPreferences, with -1 counts and a null vector
 * marking missing data.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InstallScoreStore
extends SettingsStore2.SettingsEntry {
    private static final String TAG = "us";
    private static final InstallScoreStore INSTANCE = new InstallScoreStore();

    /**
     * The previous snapshot seeds the oldest install time and is returned unchanged if scanning
     * fails.
     */
    private static ScoreSnapshot computeScores(ScoreSnapshot scoreSnapshot, List list) {
        ScoreBuilder scoreBuilder = new ScoreBuilder(scoreSnapshot.oldestInstallTime);
        Context context = AppContext.get();
        int failures = 0;
        for (PackageInfo packageInfo : (List<PackageInfo>) list) {
            try {
                String installer = context.getPackageManager().getInstallerPackageName(packageInfo.packageName);
                // Packages from any other installer, including a null installer, are skipped
                // before any counting.
                if (!ScoreBuilder.KNOWN_INSTALLERS.contains(installer)) continue;
                scoreBuilder.totalCount++;
                long installTime = packageInfo.firstInstallTime;
                // The 7 and 30 day counts sit inside the 60 day branch because each window is
                // nested in the wider one.
                if (installTime > scoreBuilder.cutoff60) {
                    scoreBuilder.recentPackages.add(packageInfo);
                    if (installTime > scoreBuilder.cutoff30) {
                        scoreBuilder.count30++;
                    }
                    if (installTime > scoreBuilder.cutoff7) {
                        scoreBuilder.count7++;
                    }
                }
                // 1199145600000L is 2008-01-01 UTC
                if (installTime <= 1199145600000L || installTime >= scoreBuilder.oldestInstallTime && scoreBuilder.oldestInstallTime > 1199145600000L) continue;
                // A null applicationInfo is treated as a system app, and flag bit 1 is
                // ApplicationInfo.FLAG_SYSTEM.
                boolean isSystemApp = packageInfo.applicationInfo != null && (packageInfo.applicationInfo.flags & 1) == 0 ? false : true;
                if (isSystemApp) continue;
                // Reached only when the time is after the constant and either earlier than the
                // current oldest or the current oldest is unset or not past the constant.
                scoreBuilder.oldestInstallTime = installTime;
            }
            catch (Throwable throwable) {
                // The third failing package aborts the scan, and fewer failures are skipped.
                if (++failures != 3) continue;
                return scoreSnapshot;
            }
        }
        AdContent adContent = scoreBuilder.build();
        ScoreSnapshot scoreSnapshot2 = new ScoreSnapshot(scoreBuilder.oldestInstallTime, scoreBuilder.totalCount, adContent, scoreBuilder.count7, scoreBuilder.count30);
        return scoreSnapshot2;
    }

    @Override
    protected final void writeSnapshot(SharedPreferences.Editor editor, Object object) {
        object = (ScoreSnapshot)object;
        if (((ScoreSnapshot)object).vector == null) {
            editor.remove("pref_tv");
        } else {
            // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING. A null vector removes the key
            // instead, so a stale vector never survives.
            editor.putString("pref_tv", Base64.encodeToString(((ScoreSnapshot)object).vector.toBytes(), 11));
        }
        editor.putLong("pref_ola", ((ScoreSnapshot)object).oldestInstallTime);
        editor.putInt("pref_ac", ((ScoreSnapshot)object).totalCount);
        editor.putInt("pref_ac7", ((ScoreSnapshot)object).count7);
        editor.putInt("pref_ac30", ((ScoreSnapshot)object).count30);
    }

    private InstallScoreStore() {
        super("pref_vector", 3600000L);
    }

    public static InstallScoreStore getInstance() {
        return INSTANCE;
    }

    private static ScoreSnapshot readSnapshot(SharedPreferences sharedPreferences) {
        long oldestInstallTime = sharedPreferences.getLong("pref_ola", 0L);
        // -1 marks counts that were never written, and an absent oldest time reads as 0.
        int totalCount = sharedPreferences.getInt("pref_ac", -1);
        int count7 = sharedPreferences.getInt("pref_ac7", -1);
        int count30 = sharedPreferences.getInt("pref_ac30", -1);
        Object object = sharedPreferences.getString("pref_tv", null);
        if (object == null) {
            object = null;
        } else {
            try {
                // Decodes with URL_SAFE (8) to match the writer, and a malformed string leaves the
                // vector null.
                object = AdContent.fromBytes(Base64.decode((String)object, 8));
            }
            catch (IllegalArgumentException illegalArgumentException) {
                object = null;
            }
        }
        return new ScoreSnapshot(oldestInstallTime, totalCount, (AdContent)object, count7, count30);
    }

    @Override
    protected final Object loadSnapshot(SharedPreferences sharedPreferences) {
        return InstallScoreStore.readSnapshot(sharedPreferences);
    }

    @Override
    protected final void requestScores(ResultCallback2 callback) {
        // The snapshot and package list are taken on the calling thread. Only the scan runs on the
        // pool, and the callback is invoked from that pool thread.
        ScoreSnapshot previous = (ScoreSnapshot)this.getCurrent();
        List packageInfos = InstalledPackageList.getInstalledPackages();
        BackgroundTask.executeOnPool(new Runnable(){

            @Override
            public final void run() {
                callback.onResult(InstallScoreStore.computeScores(previous, packageInfos));
            }
        });
    }

    static final class ScoreSnapshot {
        final long oldestInstallTime;
        final int totalCount;
        final AdContent vector;
        final int count7;
        final int count30;

        private ScoreSnapshot(long oldestInstallTime, int totalCount, AdContent vector, int count7, int count30) {
            this.oldestInstallTime = oldestInstallTime;
            this.totalCount = totalCount;
            this.vector = vector;
            this.count7 = count7;
            this.count30 = count30;
        }

    }
    /**
     * Accumulates counts and recent packages during one scan. The cutoffs are fixed when it is
     * constructed.
     */
    static final class ScoreBuilder {
        static final Set KNOWN_INSTALLERS = new HashSet(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        int totalCount;
        int count7;
        int count30;
        final List recentPackages = new ArrayList();
        long oldestInstallTime;
        final long cutoff60;
        final long cutoff30;
        final long cutoff7;

        /**
         * Each cutoff is now minus a whole number of days, 60, 30 and 7 days in milliseconds.
         */
        ScoreBuilder(long l) {
            this.oldestInstallTime = l;
            l = System.currentTimeMillis();
            this.cutoff60 = l - 5184000000L;
            this.cutoff30 = l - 2592000000L;
            this.cutoff7 = System.currentTimeMillis() - 604800000L;
        }

        // Pairs of (package score, install time in seconds) per recent package
        private int[] buildScores() {
            // Two ints per package, the score followed by the install time in whole seconds.
            int[] scores = new int[this.recentPackages.size() * 2];
            for (int i = 0; i < this.recentPackages.size(); ++i) {
                PackageInfo packageInfo = (PackageInfo)this.recentPackages.get(i);
                int score = (int)ScoreCalculator.computeScore(packageInfo.packageName);
                String tag = TAG;
                new StringBuilder("Score: ").append(packageInfo.packageName).append(": ").append(score);
                scores[i * 2] = score;
                scores[i * 2 + 1] = (int)(packageInfo.firstInstallTime / 1000L);
            }
            return scores;
        }

        /**
         * Output is varint 6, then the package count, then the score and time pairs. Any exception
         * yields null instead of a partial vector.
         */
        final AdContent build() {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(128);
                ProtoWriter protoWriter = ProtoWriter.create(byteArrayOutputStream);
                protoWriter.writeVarint(6);
                Collections.sort(this.recentPackages, new Comparator(){

                    @Override
                    public final int compare(Object object, Object object2) {
                        object = (PackageInfo)object;
                        // Sorts newest first by comparing whole-second differences, so installs
                        // within the same second compare as equal.
                        return (int)((- (((PackageInfo)object).firstInstallTime - ((PackageInfo)(object2 = (PackageInfo)object2)).firstInstallTime)) / 1000L);
                    }
                });
                if (this.recentPackages.size() > 16) {
                    // Keeps only the 16 newest packages, and this must run before buildScores so
                    // the written count matches the pairs.
                    this.recentPackages.subList(16, this.recentPackages.size()).clear();
                    String tag = TAG;
                    for (int i = 0; i < this.recentPackages.size(); ++i) {
                        String entryTag = TAG;
                        String packageName = ((PackageInfo)this.recentPackages.get(i)).packageName;
                    }
                }
                int[] scores = this.buildScores();
                protoWriter.writeVarint(this.recentPackages.size());
                for (int value : scores) {
                    String tag = TAG;
                    protoWriter.writeInt(value);
                }
                protoWriter.flush();
                return AdContent.fromBytes(byteArrayOutputStream.toByteArray());
            }
            catch (Exception exception) {
                return null;
            }
        }
    }

}
