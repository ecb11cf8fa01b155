/*
 * Posts up to three recommendation notifications, one per profile in list order, each showing the
 * profile name and screenshot and opening MainActivity with that profile's id. One
 * RecommendationBuilder is reused, with its fields reassigned for each profile and then copied
 * onto a NotificationCompat builder wrapped in a big-picture style. Below API level 21 it does
 * nothing.
 */
package com.telvovia.stbemu.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.telvovia.stbemu.activities.MainActivity;

import java.util.List;

import com.telvovia.stbemu.R;

import unnamed.AppHolder;
import unnamed.Logger;
import unnamed.NotificationCompat;
import unnamed.RecommendationBuilder;
import unnamed.RemoteRepository;
import unnamed.StbProfile;
import unnamed.IntentStackBuilder;

public class UpdateRecommendationsService extends IntentService {

    public RemoteRepository database;

    public UpdateRecommendationsService() {
        super("RecommendationService");
        AppHolder.instance.inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }

        // id is both the notification id and the rank. The first three profiles get ids 0, 1 and 2
        // and priorities 3, 2 and 1, and only id 0 is the group summary.
        int id = 0;
        int maxRecommendations = 3;
        List<StbProfile> profiles = database.listAll(StbProfile.class);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        try {
            RecommendationBuilder recommendation = new RecommendationBuilder();
            recommendation.context = getApplicationContext();
            for (StbProfile profile : profiles) {
                String appName = getApplicationContext().getString(R.string.app_name);
                String title = profile.name;
                recommendation.backgroundImageUri = profile.screenshot;
                boolean isHighestPriority = id == 0;
                recommendation.groupSummary = isHighestPriority;
                recommendation.priority = maxRecommendations - id;
                recommendation.title = title;
                recommendation.smallIcon = R.drawable.mpv_notification_logo;
                recommendation.description = appName;
                Intent destIntent = new Intent(this, MainActivity.class);
                destIntent.putExtra("profile-id", profile.id);
                IntentStackBuilder stackBuilder = IntentStackBuilder.create(this);
                stackBuilder.addParentStack(MainActivity.class);
                stackBuilder.addNextIntent(destIntent);
                // The action is set to the profile id so each profile's intent differs in action,
                // which PendingIntent matching compares while it ignores extras.
                destIntent.setAction(Long.toString(profile.id));
                recommendation.intent = stackBuilder.getPendingIntent();

                recommendation.largeIcon = BitmapFactory.decodeResource(recommendation.context.getResources(), R.drawable.appbanner);
                // recommendation.extras is the same object on every pass, so this key is
                // overwritten with the current profile's screenshot.
                recommendation.extras.putString("android.backgroundImageUri", recommendation.backgroundImageUri);
                NotificationCompat.Builder recommendationBuilder = new NotificationCompat.Builder(recommendation.context, (byte) 0);
                // All recommendations share this group key, so the summary flag set on the first
                // one makes it the group's summary.
                recommendationBuilder.mGroupKey = "iptv-portals";
                recommendationBuilder.mGroupSummary = recommendation.groupSummary;
                recommendationBuilder = recommendationBuilder
                        .setContentTitle(recommendation.title)
                        .setContentText(recommendation.description);
                recommendationBuilder.mPriority = recommendation.priority;
                recommendationBuilder.mLocalOnly = true;
                // 2 = Notification.FLAG_ONGOING_EVENT
                recommendationBuilder.setFlag(2, true);
                recommendationBuilder.mColor = recommendation.context.getResources().getColor(R.color.blue);
                recommendationBuilder.mCategory = Notification.CATEGORY_RECOMMENDATION;
                recommendationBuilder.mLargeIcon = recommendation.largeIcon;
                recommendationBuilder = recommendationBuilder.setSmallIcon(recommendation.smallIcon);
                recommendationBuilder.mContentIntent = recommendation.intent;
                recommendationBuilder.mExtras = recommendation.extras;
                Notification notification = new NotificationCompat.BigPictureStyle(recommendationBuilder)
                        .build();
                // A failure to post one notification is logged and the loop goes on to the next
                // profile, while any other exception ends the loop through the outer catch.
                try {
                    notificationManager.notify(id, notification);
                } catch (RuntimeException e) {
                    Logger.error(e);
                }

                id++;
                // Stops after the third notification. With fewer profiles the loop simply ends,
                // and with none nothing is posted.
                if (id >= maxRecommendations) {
                    return;
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
