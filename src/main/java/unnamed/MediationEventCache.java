/*
 * Tracks mediation events from creation to completion, keeping them in a list and, once shown or
 * finished, in SharedPreferences as JSON holding the proto in Base64 and a zero-based state.
 * createEntry returns a key that the later mark and update calls use to record results and set the
 * entry's state among IDLE, LOADED, SHOWN and FINISHED, each change going through persist.
 * Finished entries and shown ones past their expiry are sent in batches of 32 on a BackgroundTask,
 * and removeSent then drops the sent keys from both stores. Only one send runs at a time: a
 * request during a send sets pendingDispatch and is replayed when it ends.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MediationEventCache {
    private static final String TAG = "vw";
    private static MediationEventCache instance;
    private final ProtoClient client;
    private final List<CacheEntry> entries = new ArrayList<>();
    private final SharedPreferences prefs = AppContext.get().getSharedPreferences("ab_mediation_evs", Context.MODE_PRIVATE);
    private boolean dispatching;
    /**
     * Records that sendPending was called during a send, so removeSent runs it again afterwards.
     */
    private boolean pendingDispatch;

    private MediationEventCache() {
        client = ProtoClient.create();
    }

    public static synchronized MediationEventCache getInstance() {
        if (instance == null) {
            instance = new MediationEventCache();
            // Stored entries are loaded once, under the class lock, before the instance is handed
            // out.
            instance.loadEntries();
        }
        return instance;
    }

    private void sendPending() {
        // A call during a send is deferred rather than starting a second task that would pick up
        // the same unsent entries again.
        if (dispatching) {
            pendingDispatch = true;
            return;
        }
        final List<PendingEvent> pending = new ArrayList<>();
        for (CacheEntry entry : entries) {
            // FINISHED entries are always sent, IDLE and LOADED ones never, and SHOWN ones only
            // once older than their format's expiry.
            if (entry.state != EntryState.FINISHED) {
                if (entry.state != EntryState.SHOWN) {
                    continue;
                }
                long age = entry.ageMillis();
                AdMediationProto.AdUnitProto.AdFormat format = AdMediationProto.AdUnitProto.AdFormat.forNumber(entry.builder.getAdUnit().adFormat);
                if (format == null) {
                    format = AdMediationProto.AdUnitProto.AdFormat.INTERSTITIAL;
                }
                // Interstitials, and formats the number does not map to, expire after 1 hour,
                // others after 4: a non-interstitial entry shown 2 hours ago stays, an
                // interstitial one is sent.
                long expiration = TimeUnit.HOURS.toMillis(format == AdMediationProto.AdUnitProto.AdFormat.INTERSTITIAL ? 1 : 4);
                if (age <= expiration) {
                    continue;
                }
            }
            new StringBuilder("Sending event: ").append(entry.key);
            // The key travels with the event so removeSent can tell which entries went out.
            pending.add(new PendingEvent((MediationProto.MediationEventProto) entry.builder.buildPartial(), entry.key));
        }
        if (!pending.isEmpty()) {
            dispatching = true;
            new BackgroundTask() {
                @Override
                public final Object doInBackground2() {
                    return sendBatches(client, pending);
                }

                @Override
                public final void onPostExecute(Object result) {
                    removeSent((Set) result);
                }
            }.execute2(new Void[0]);
        }
    }

    /**
     * Consumes events from the front in batches of at most 32, so 70 events go out as 32, 32 and
     * 6; only keys of batches whose send returned normally are returned.
     */
    private static Set<String> sendBatches(ProtoClient client, List<PendingEvent> events) {
        Set<String> sent = new HashSet();
        while (events.size() > 0) {
            MediationProto.WaterfallProto.WaterfallProtoBuilder builder = MediationProto.WaterfallProto.newBuilder();
            List<String> keys = new ArrayList();
            int batchSize = Math.min(events.size(), 32);
            for (int i = 0; i < batchSize; i++) {
                PendingEvent pendingEvent = events.remove(0);
                builder.addEvent(pendingEvent.event);
                keys.add(pendingEvent.key);
            }
            try {
                client.send((MediationProto.WaterfallProto) builder.buildPartial());
                sent.addAll(keys);
            } catch (IOException | ParseException2 e) {
                // events of a failed batch stay cached for a later attempt
            }
        }
        return sent;
    }

    private synchronized void removeSent(Set<String> sent) {
        dispatching = false;
        SharedPreferences.Editor prefsEditor = prefs.edit();
        for (String key : sent) {
            prefsEditor.remove(key);
        }
        prefsEditor.apply();
        Iterator<CacheEntry> iter = entries.iterator();
        while (iter.hasNext()) {
            CacheEntry entry = iter.next();
            // Expired entries leave memory here too, whether sent or not.
            if (entry.isExpired() || sent.contains(entry.key)) {
                iter.remove();
            }
        }
        // Replays a send requested while this one ran, picking up entries finished meanwhile and
        // those whose batch failed.
        if (pendingDispatch) {
            pendingDispatch = false;
            sendPending();
        }
    }

    private void persist(CacheEntry entry) {
        // Only SHOWN and FINISHED entries are stored, so IDLE and LOADED entries exist only in
        // memory and are lost on restart.
        if (entry.state == EntryState.SHOWN || entry.state == EntryState.FINISHED) {
            String json = entry.serialize();
            // serialize returns null on a JSON error; the write is then skipped.
            if (json != null) {
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putString(entry.key, json);
                prefsEditor.apply();
            }
            if (entry.state == EntryState.FINISHED) {
                // A newly finished entry starts a send right away, or queues one if a send is
                // running.
                sendPending();
            }
        }
    }

    private synchronized void loadEntries() {
        SharedPreferences.Editor prefEditor = prefs.edit();
        for (Map.Entry<String, ?> pair : prefs.getAll().entrySet()) {
            CacheEntry entry = CacheEntry.fromStored((String) pair.getKey(), (String) pair.getValue());
            // Unreadable or expired stored entries are deleted from storage as they are read.
            if (entry == null || entry.isExpired()) {
                prefEditor.remove((String) pair.getKey());
            } else {
                entries.add(entry);
            }
        }
        // Sorted oldest first by creation time, which findEntry and the eviction in createEntry
        // rely on.
        Collections.sort(entries);
        if (entries.size() > 256) {
            // Keeps the newest 256: with 300 stored, the 44 oldest are removed from storage and,
            // through the sublist view, from the list.
            List<CacheEntry> deleteList = entries.subList(0, entries.size() - 256);
            for (CacheEntry entry : deleteList) {
                prefEditor.remove(entry.key);
            }
            deleteList.clear();
        }
        prefEditor.apply();
        // Sends finished entries, and expired shown ones, left over from the previous run.
        sendPending();
    }

    private CacheEntry findEntry(String key) {
        // Searches from the end, where the newest entries are; an unknown key returns null and the
        // calling method does nothing.
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).key.equals(key)) {
                return entries.get(i);
            }
        }
        return null;
    }

    final synchronized String createEntry(RequestProto request, AdMediationProto.AdUnitProto.AdFormat format) {
        AdMediationProto.AdUnitProto result = AdUnitResolver.resolve(request, format);
        // No resolved ad unit means no entry and a null key.
        if (result == null) {
            return null;
        }
        // At the 256 cap the oldest entry is evicted from memory and storage before adding,
        // keeping the size at 256.
        if (entries.size() == 256) {
            prefs.edit().remove(entries.remove(0).key).apply();
        }
        CacheEntry entry = CacheEntry.create(result);
        entries.add(entry);
        // A new entry is IDLE, so this stores nothing; it is written once it becomes SHOWN or
        // FINISHED.
        persist(entry);
        return entry.key;
    }

    final synchronized void markCompleted(String key) {
        CacheEntry entry = findEntry(key);
        if (entry != null) {
            entry.state = EntryState.FINISHED;
            persist(entry);
        }
    }

    final synchronized void setEventData(String key, String json) {
        CacheEntry entry = findEntry(key);
        if (entry != null) {
            entry.builder.setData(json);
            persist(entry);
        }
    }

    final synchronized void markLoaded(String key, AdContent ad) {
        CacheEntry entry = findEntry(key);
        if (entry != null) {
            entry.state = EntryState.LOADED;
            entry.recordStatus(ad, MediationProto.LoadState.LOADED);
            persist(entry);
        }
    }

    public final synchronized void markReady(String key) {
        CacheEntry entry = findEntry(key);
        if (entry != null) {
            // Ready delay is the milliseconds since creation: created at 1000 and ready at 3500
            // gives 2500; the entry then becomes SHOWN and is stored.
            entry.builder.setReadyDelay((int) (System.currentTimeMillis() - entry.builder.getCreatedAt()));
            entry.state = EntryState.SHOWN;
            persist(entry);
        }
    }

    final synchronized void markShown(String key, AdContent ad) {
        CacheEntry entry = findEntry(key);
        if (entry != null) {
            entry.recordStatus(ad, MediationProto.LoadState.SHOWN);
            persist(entry);
        }
    }

    final synchronized void updateDuration(String key) {
        CacheEntry entry = findEntry(key);
        if (entry != null) {
            // Display starts at creation plus the ready delay; the duration is the milliseconds
            // since then.
            long start = entry.builder.getCreatedAt() + ((long) entry.builder.getReadyDelay());
            entry.builder.setDisplayDuration((int) (System.currentTimeMillis() - start));
            persist(entry);
        }
    }

    final synchronized void markTimeout(String key, AdContent ad) {
        CacheEntry entry = findEntry(key);
        if (entry != null) {
            entry.recordStatus(ad, MediationProto.LoadState.TIMEOUT);
            persist(entry);
        }
    }

    public final synchronized void markFinished(String key) {
        CacheEntry entry = findEntry(key);
        if (entry != null) {
            long start = entry.builder.getCreatedAt() + ((long) entry.builder.getReadyDelay());
            // Same start as updateDuration, but in whole seconds by integer division: 7999 ms
            // gives 7.
            entry.builder.setElapsedSeconds((int) ((System.currentTimeMillis() - start) / 1000));
            entry.state = EntryState.FINISHED;
            persist(entry);
        }
    }

    final synchronized void updateEvent(String key, AdContent ad, LoadResultProto loadResult) {
        CacheEntry entry = findEntry(key);
        if (entry == null) {
            return;
        }
        // Records the load state without changing the entry state; persist stores it only if the
        // entry is already SHOWN or FINISHED.
        entry.recordStatus(ad, loadResult.loadState);
        persist(entry);
    }

    final synchronized void finishEvent(String key, AdContent ad, LoadResultProto loadResult) {
        CacheEntry entry = findEntry(key);
        if (entry == null) {
            return;
        }
        entry.recordStatus(ad, loadResult.loadState);
        // Marking FINISHED makes persist store the entry and start a send.
        entry.state = EntryState.FINISHED;
        persist(entry);
    }

    final void updateEvent(String key, AdContent ad, EventPayload reason) {
        // Wraps the payload in a LoadResultProto and takes the synchronized path above.
        updateEvent(key, ad, new LoadResultProto(reason));
    }

    final void finishEvent(String key, AdContent ad, EventPayload reason) {
        finishEvent(key, ad, new LoadResultProto(reason));
    }

    static final class PendingEvent {
        final MediationProto.MediationEventProto event;
        final String key;

        PendingEvent(MediationProto.MediationEventProto event, String key) {
            this.event = event;
            this.key = key;
        }
    }

    static final class CacheEntry implements Comparable<CacheEntry> {
        private static Random random = new Random();
        final MediationProto.MediationEventProto.MediationEventProtoBuilder builder;
        final String key;
        int state = EntryState.IDLE;

        private CacheEntry(MediationProto.MediationEventProto.MediationEventProtoBuilder builder, String key) {
            this.builder = builder;
            this.key = key;
        }

        static CacheEntry fromStored(String key, String json) {
            try {
                JSONObject obj = new JSONObject(json);
                // The stored JSON holds the Base64 proto under "proto" and the zero-based state
                // under "state", as written by serialize.
                byte[] serialized = Base64.decode(obj.getString("proto"), Base64.DEFAULT);
                CacheEntry cacheEntry = new CacheEntry((MediationProto.MediationEventProto.MediationEventProtoBuilder) MediationProto.MediationEventProto.newBuilder().parse(serialized, serialized.length), key);
                // stored states are zero-based
                cacheEntry.state = EntryState.values()[obj.getInt("state")];
                return cacheEntry;
            } catch (JSONException | ParseException e) {
                // Malformed JSON or an unparsable proto yields null, which loadEntries treats as
                // an entry to delete.
                return null;
            }
        }

        static CacheEntry create(AdMediationProto.AdUnitProto adUnit) {
            long now = System.currentTimeMillis();
            // Keys join the creation time and a random hex suffix: created at 5000 with a random
            // of 255 gives "5000_ff".
            return new CacheEntry(MediationProto.MediationEventProto.newBuilder().setAdUnit(adUnit).setCreatedAt(now), now + "_" + Integer.toHexString(random.nextInt()));
        }

        @Override
        public final int compareTo(CacheEntry other) {
            // Compares by the sign of the long difference rather than casting it to int, which
            // could overflow.
            long diff = builder.getCreatedAt() - other.builder.getCreatedAt();
            if (diff < 0) {
                return -1;
            }
            return diff > 0 ? 1 : 0;
        }

        final long ageMillis() {
            long now = System.currentTimeMillis();
            long age = now - builder.getCreatedAt();
            // A creation time in the future, as after the clock moves back, is reset to now and
            // counts as age 0.
            if (age < 0) {
                builder.setCreatedAt(now);
                return 0;
            }
            return age;
        }

        final void recordStatus(AdContent ad, MediationProto.LoadState loadState) {
            builder.setResult(MediationProto.ShowResultProto.newBuilder().setAd(ad).setState(loadState));
        }

        final boolean isExpired() {
            // IDLE entries expire after 1 hour and LOADED ones after 2 days; SHOWN and FINISHED
            // entries never expire here.
            return this.state == EntryState.IDLE && ageMillis() > TimeUnit.HOURS.toMillis(1) || (this.state == EntryState.LOADED && ageMillis() > TimeUnit.DAYS.toMillis(2));
        }

        final String serialize() {
            String str = null;
            try {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("proto", Base64.encodeToString(((MediationProto.MediationEventProto) this.builder.buildPartial()).toByteArray(), Base64.DEFAULT));
                // Stored zero-based: FINISHED (4) is saved as 3 and read back by fromStored as
                // values()[3], which is 4 again.
                jsonObj.put("state", this.state - 1);
                str = jsonObj.toString();
            } catch (JSONException e) {
            }
            return str;
        }
    }

    /**
     * Entry states as ints from 1 to 4; values() returns a copy in that order for fromStored's
     * index lookup.
     */
    static final class EntryState {
        public static final int FINISHED = 4;
        public static final int IDLE = 1;
        public static final int LOADED = 2;
        public static final int SHOWN = 3;
        private static final int[] VALUES = {IDLE, LOADED, SHOWN, FINISHED};

        public static int[] values() {
            return VALUES.clone();
        }

        protected EntryState() {
        }
    }
}
