package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class stores ad responses in memory for a short amount of time, and merges requests for the same ad
 * that are made while a load is still in progress.
 */
public class ResponseCache {

	private static final String TAG = ResponseCache.class.getSimpleName();
	private static final long DEFAULT_CACHE_TIME_MILLIS = 120000;
	private static final long SHARED_CACHE_TIME_MILLIS = 420000;
	private static ResponseCache instance;

	/** Key for unique entries. */
	static final class CacheKey {
		final Protos.AdType adType;
		final Integer requestId;
		final String placement;
		private CacheKey(Protos.AdType adType, Integer requestId, String placement) {
			this.adType = adType;
			this.requestId = requestId;
			this.placement = placement;
		}
		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			CacheKey other = (CacheKey) o;
			if (adType != other.adType) {
				return false;
			}
			if (requestId != null) {
				if (!requestId.equals(other.requestId)) {
					return false;
				}
			} else if (other.requestId != null) {
				return false;
			}
			if (placement != null) {
				return placement.equals(other.placement);
			}
			return other.placement == null;
		}
		@Override
		public int hashCode() {
			int result = adType != null ? adType.hashCode() : 0;
			result = 31 * result + (requestId != null ? requestId.hashCode() : 0);
			result = 31 * result + (placement != null ? placement.hashCode() : 0);
			return result;
		}
	}

	/** Entry of the cache */
	static final class CacheEntry {

		final Protos.AdResponse response;
		final long expiresAt;

		private CacheEntry(Protos.AdResponse response) {
			this.response = response;
			// A null response is kept 120000 ms (2 min), any other 420000 ms (7 min); a failed
			// fetch is not retried for that key until it expires.
			long cacheTime = response == null ? DEFAULT_CACHE_TIME_MILLIS : SHARED_CACHE_TIME_MILLIS;
			this.expiresAt = SystemClock.elapsedRealtime() + cacheTime;
		}
	}

	/** The map containing the cached responses. */
	private final Map<CacheKey, CacheEntry> responseCache = new HashMap<ResponseCache.CacheKey, ResponseCache.CacheEntry>();

	/** Item name to exclude from selection because it was used last time */
	private String excludedItem;

	/** A map that contains all pending callbacks. */
	private final Map<CacheKey, List<ResultCallback>> pendingCallbacks
			= new HashMap<ResponseCache.CacheKey, List<ResultCallback>>();

	/**
	 * Requests an ad.
	 * The callback is called immediately if a cached response is available, or later when an ad load completes.
	 *
	 * @param callback Called when the ad data has been loaded, or if loading failed. Data may be shared by the cache between
	 * multiple loaders, so it should not be modified. If no data could be loaded, this will be called with null.
	 */
	public void requestAd(final Protos.AdType adType, final Integer requestId, final String placement, ResultCallback callback) {
		final CacheKey key = new CacheKey(adType, requestId, placement);
		CacheEntry entry = responseCache.get(key);
		// Expiry uses elapsedRealtime, so wall-clock changes don't affect it.
		boolean cached = entry != null && entry.expiresAt > SystemClock.elapsedRealtime();
		if (cached) {
			callback.onResult(entry.response);
			return;
		}
		// Not in cache or expired: queue the callback and start a load unless one is already pending for this key.
		boolean pending = pendingCallbacks.containsKey(key);
		List<ResultCallback> requests = pendingCallbacks.get(key);
		if (requests == null) {
			pendingCallbacks.put(key, requests = new ArrayList<ResultCallback>());
		}
		requests.add(callback);
		if (!pending) {
			final long startTime = SystemClock.elapsedRealtime();
			new BackgroundTask() {
				@Override
				protected Object doInBackground() {
					return fetchFromServer(key);
				}
				@Override
				protected void onPostExecute(Object wrapper) {
					Protos.AdResponse result = (Protos.AdResponse) wrapper;
					long time = SystemClock.elapsedRealtime();
					String taken = "Server request done, time: " + (time - startTime) / 1000.0 + " sec.";
					// Only a null or valid result is stored; every result still goes to the
					// callbacks.
					if (result == null || result.isValid()) {
						responseCache.put(key, new CacheEntry(result));
					}
					// Call all pending callbacks.
					List<ResultCallback> offerResponseCallbacks = pendingCallbacks.remove(key);
					for (ResultCallback callback : offerResponseCallbacks) {
						callback.onResult(result);
					}
				}
			}.execute();
		}
	}

	private static Protos.AdResponse fetchFromServer(CacheKey key) {
		Protos.BannerRequest.Builder builder = Protos.BannerRequest.newBuilder();
		if (key.adType != null) {
			builder.setAdType(key.adType);
		}
		if (key.requestId != null) {
			builder.setRequestId(key.requestId);
		}
		// Null and empty placements build the same request but are separate cache keys.
		if (!TextUtils.isEmpty(key.placement)) {
			builder.setPlacement(key.placement);
		}
		try {
			return ConfigStore2.getInstance().<Protos.AdResponse> loadMessage(builder.build(), "ba",
					Protos.AdResponse.getDefaultInstance());
		} catch (Exception e) {
			// A failed request is reported as no response.
		}
		return null;
	}

	public static ResponseCache getInstance() {
		if (instance == null) {
			instance = new ResponseCache();
		}
		return instance;
	}

	final int chooseWeightedIndex(Protos.AdResponse wrapper) {
		// Collect the items that were not chosen last time and are not installed.
		List<Integer> notInstalled = new ArrayList<Integer>();
		for (int i = 0; i < wrapper.getCount(); i++) {
			String name = wrapper.getItemName(i);
			// The item picked last time and installed items are skipped; returns -1 when nothing
			// is left.
			if (!name.equals(excludedItem) && !InstalledPackageList.isInstalled(name)) {
				notInstalled.add(i);
			}
		}
		// Choose one of them with weighted probability.
		if (!notInstalled.isEmpty()) {
			int totalWeight = 0;
			for (Integer itemOrdinal : notInstalled) {
				totalWeight += wrapper.getWeight(itemOrdinal);
			}
			// With weights 1 and 3 the total is 4; r = 0 picks the first item, and 1 to 3 the
			// second.
			int r = RandomUtil.nextIndex(totalWeight);
			for (Integer itemOrdinal : notInstalled) {
				r -= wrapper.getWeight(itemOrdinal);
				if (r < 0) {
					// The pick is remembered so the next call skips it.
					excludedItem = wrapper.getItemName(itemOrdinal);
					return itemOrdinal;
				}
			}
		}
		return -1;
	}
}
