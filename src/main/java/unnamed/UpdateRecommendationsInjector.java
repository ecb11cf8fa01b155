/*
 * A single static setter that stores a RemoteRepository into the database field of an
 * UpdateRecommendationsService.
 */
package unnamed;

import com.telvovia.stbemu.services.UpdateRecommendationsService;

public final class UpdateRecommendationsInjector {
    public static void setScheduler(final UpdateRecommendationsService instance, final RemoteRepository object) {
        instance.database = object;
    }
}
