package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * The parts of one Android TV recommendation (a portal profile) that UpdateRecommendationsService
 * fills before it builds the notification.
 */
public final class RecommendationBuilder {
    public Context context;
    public String backgroundImageUri;
    public boolean groupSummary;
    public int priority;
    public String title;
    public int smallIcon;
    public String description;
    public PendingIntent intent;
    public Bitmap largeIcon;
    public final Bundle extras = new Bundle();
}
