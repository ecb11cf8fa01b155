package unnamed;

import com.telvovia.stbemu.services.UpdateRecommendationsService;

public final class UpdateRecommendationsInjector {
    public static void setScheduler(final UpdateRecommendationsService instance, final DataStore object) {
        instance.database = object;
    }
}
