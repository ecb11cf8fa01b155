/*
 * Tracks a retry delay for each key that doubles on each repeated attempt, and forgets entries 30
 * minutes after their backoff ends. recordAttempt first prunes expired entries, then creates or
 * advances the key's entry and reinserts it. getRemainingBackoff reports how much of the delay is
 * left, and remove drops a key. The map keeps at most 32 entries and evicts by insertion order.
 * Every method that touches the map is synchronized on the cache.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

final class BackoffCache {


    private final Map entries;


    final synchronized void recordAttempt(Object key) {
        // Drop entries whose backoff ended more than 30 minutes ago.
        Iterator eventIterator = entries.values().iterator();
        Backoff backoff;
        do {
            if (!eventIterator.hasNext())
                break;
            backoff = (Backoff) eventIterator.next();
            if (SystemClock.elapsedRealtime() > backoff.lastAttemptMillis + backoff.delayMillis + 1800000L)
                eventIterator.remove();
        } while (true);
        // Removing and then putting the key again moves it to the end of insertion order, so the
        // 32-entry limit evicts the key whose last attempt is oldest.
        backoff = (Backoff) entries.remove(key);
        if (backoff == null) {
            // A first attempt starts a 2000 ms delay from now.
            backoff = new Backoff();
        } else {
            backoff.lastAttemptMillis = SystemClock.elapsedRealtime();
            // The delay goes 2000, 4000 and so on up to 128000, then doubles once more to 256000
            // and stays there, since 256000 fails this test.
            if (backoff.delayMillis <= 128000L)
                backoff.delayMillis *= 2L;
        }
        entries.put(key, backoff);
    }

    /** recordAttempt under the name InterstitialManager gives it. */
    final void recordFailure(Object key) {
        recordAttempt(key);
    }

    final synchronized long getRemainingBackoff(Object obj) {
        Backoff backoff = (Backoff) entries.get(obj);
        // An entry more than 30 minutes past the end of its backoff counts as absent here, even
        // before recordAttempt prunes it.
        if (backoff == null || SystemClock.elapsedRealtime() > backoff.lastAttemptMillis + backoff.delayMillis + 1800000L) {
            return 0L;
        }
        // For example, an attempt at 10000 with a 4000 delay, read at 12500, leaves 1500 ms. A
        // backoff already over but still under 30 minutes past its end gives a negative value,
        // which is clamped to 0.
        long remainingBackOff = backoff.lastAttemptMillis + backoff.delayMillis - SystemClock.elapsedRealtime();
        if (remainingBackOff < 0L)
            return 0L;
        else
            return remainingBackOff;
    }

    final synchronized void remove(Object obj) {
        entries.remove(obj);
    }

    BackoffCache() {
        entries = new LinkedHashMap() {

            @Override
            protected final boolean removeEldestEntry(Map.Entry entry) {
                // The map keeps insertion order, and this hook runs after each put, so a 33rd
                // entry pushes out the eldest.
                return size() > 32;
            }

        };
    }

    static final class Backoff {

        long lastAttemptMillis = SystemClock.elapsedRealtime();
        long delayMillis = 2000L;


        private Backoff() {
        }

    }

}
