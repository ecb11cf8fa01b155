/*
 * Connects page menu actions to the app: opening settings, opening the local configuration, and
 * supplying the views a menu anchors to and sits in. Those views come from the attached
 * MainActivity, which is held softly. Every view lookup and startLocalConfig therefore do nothing
 * until attach is called, or after the activity is collected.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.telvovia.stbemu.activities.AppSettings;
import com.telvovia.stbemu.activities.MainActivity;

import java.lang.ref.SoftReference;
import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;

public final class MenuDelegate extends ProgressDialogPresenter {
    /**
     * Soft, so this delegate does not keep a finished activity alive; it starts empty.
     */
    private SoftReference<MainActivity> activityRef = new SoftReference<>(null);

    public MenuDelegate(Context context, StreamReader preferences) {
        super(context, preferences);
    }

    @Override
    public final void openSettings() {
        Intent intent = new Intent(context, AppSettings.class);
        // Needed because the stored context need not be an activity, and starting an activity from
        // a non-activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The page's local configuration (gSTB.StartLocalCfg): the settings, behind their password as from the menu. */
    @Override
    public final void startLocalConfig() {
        getActivityOptional().ifPresent(DeviceUtils::openSettings);
    }

    @Override
    public final void attach(Activity activity) {
        // Anything other than a MainActivity throws ClassCastException here.
        activityRef = new SoftReference<>((MainActivity) activity);
    }

    private Optional<MainActivity> getActivityOptional() {
        return Optional.ofNullable(activityRef.get());
    }

    @Override
    public final Optional<View> getAnchorView() {
        // Empty when no activity is attached.
        return getActivityOptional().map(ActivityViewSelector.INSTANCE);
    }

    @Override
    public final Optional<View> getContainerView() {
        return getActivityOptional().map((Function<MainActivity, FrameLayout>) MainActivity::getPlayerContainer);
    }
}
