package com.telvovia.stbemu.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.backup.BackupManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.cast.CastDevice;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.R;
import com.telvovia.stbemu.database.DBUpdateDao;
import com.telvovia.stbemu.database.DBUpdateNewsDao;
import com.telvovia.stbemu.services.TaskSchedulerService;

import java.net.URI;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;

import io.reactivex.functions.Action;
import unnamed.ActionBarDrawerToggle;
import unnamed.ActivityComponentImpl;
import unnamed.WebViewWrapper;
import unnamed.ActivityModule;
import unnamed.AppBase;
import android.support.v7.app.AppCompatActivity;
import android.databinding.DataBindingUtil;
import unnamed.BoundService;
import unnamed.Components;
import android.support.v7.app.AlertDialog;
import io.reactivex.functions.Consumer;
import unnamed.ControlsOverlay;
import unnamed.SessionState;
import unnamed.DataStore;
import unnamed.DbUpdate;
import unnamed.DeviceUtils;
import unnamed.AppHolder;
import io.reactivex.subjects.PublishSubject;
import unnamed.ExoPlayerImpl;
import unnamed.ExternalVideoPlayer;
import unnamed.FirmwareListResponse;
import io.reactivex.functions.Function;
import unnamed.IjkMediaPlayerImpl;
import unnamed.IndexedFlag;
import unnamed.ItemsProvider;
import unnamed.KeyboardHelper;
import unnamed.LifecycleListener;
import unnamed.LifecycleTracker;
import unnamed.Logger2;
import unnamed.MainBillingCheck;
import unnamed.MainCancelListener;
import unnamed.MainDialogDismissListener;
import unnamed.MainDialogNoOpListener;
import unnamed.MainDeleteConfirmListener;
import unnamed.MainInputConfirmListener;
import unnamed.MainLayoutBinding;
import unnamed.MainScheduler;
import unnamed.MainToastConsumer;
import unnamed.MainUpdateErrorHandler;
import unnamed.MainVersionCallable;
import io.reactivex.Maybe;
import unnamed.MediaRouter;
import unnamed.MessageSink;
import unnamed.NavigationRegistry;
import unnamed.NoOpAction;
import unnamed.NoOpConsumer;
import io.reactivex.Observable;
import com.annimon.stream.Optional;
import unnamed.PermissionHelper;
import unnamed.PlaybackService;
import unnamed.PlayerSession;
import unnamed.Portal;
import unnamed.ProfileData;
import unnamed.StbProfile;
import unnamed.ProfileRepository;
import org.greenrobot.greendao.Property;
import io.reactivex.Scheduler;
import unnamed.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;
import unnamed.ServerConfig;
import unnamed.PlayerSettings;
import unnamed.SessionHelper;
import unnamed.SettingsMenuAdapter;
import unnamed.ToolbarFragment;
import unnamed.UpdateException;
import unnamed.UpdateManager;
import unnamed.UpdateNews;
import unnamed.ViewController;
import org.greenrobot.greendao.query.WhereCondition;
import unnamed.WindowHelper;

/**
 * Main activity
 */

public final class MainActivity extends AppCompatActivity implements View.OnSystemUiVisibilityChangeListener {

    private AudioManager audioManager;
    private MediaRouter mediaRouter;
    private MediaRouter.Callback routeCallback;
    private CastDevice castDevice;

    public int controlsMode = 0;

    public MainLayoutBinding viewBinding;

    private Boolean hideNavigationBar;

    public ProfileRepository settings;
    public ToolbarFragment primaryControls;
    private LifecycleListener secondaryControls;

    public ActionBarDrawerToggle drawerToggle;

    public ItemsProvider mediaMountReceiver;
    private ConfigChangeReceiver configChangeReceiver = new ConfigChangeReceiver();

    public DataStore daoSession;
    private boolean alwaysShowOverlayButtons = false;

    public NavigationRegistry playerRegistry;
    public SessionState playbackManager;

    private PublishSubject<String> messages = PublishSubject.create();
    private PublishSubject<MotionEvent> touchEvents = PublishSubject.create();

    private boolean firstResume = true;
    private boolean started = false;
    private Boolean resumed = null;
    private boolean overlayEnabled = true;
    /** Whether onPause released a playing stream, which onResume opens again. */
    private boolean playingWhenPaused = false;

    public ViewController layoutManager;
    public BoundService upnpConnection;
    public PlayerSettings profileSaver;
    public MessageSink streamHandler;
    public UpdateManager updateManager;
    public ServerConfig startupHandler;

    public KeyboardHelper playerController;

    public App app;
    public SessionHelper mediaLifecycle;
    private PublishSubject<IndexedFlag> permissionResults = PublishSubject.create();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView; requesting
        // them later throws.
        getWindow().requestFeature(2);
        getWindow().requestFeature(10);
        setTheme(2131820886);

        super.onCreate(savedInstanceState);
        AppHolder.instance.inject(this);

        // The startup handler and layout manager get the activity before the activity component is
        // built, so they must not use anything injected through it during attach.
        startupHandler.attach(this);
        layoutManager.attach(this);

        ActivityModule activityModule = new ActivityModule(this);
        // Replaces the shared activity injector on every creation, so a recreated activity
        // overwrites the component built for the previous instance.
        Components.activityInjector = Components.appComponent.plus(activityModule);

        playerRegistry.register("exo", 2131755270, ExoPlayerImpl.class);
        playerRegistry.register("ijk", 2131755311, IjkMediaPlayerImpl.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This player is registered only on Lollipop and newer, so a profile naming "mpv" on
            // older devices cannot be found by that key.
            playerRegistry.register("mpv", 2131755424, PlaybackService.class);
        }

        // The registration without a key comes after the keyed ones.
        playerRegistry.register(IjkMediaPlayerImpl.class);

        viewBinding = (MainLayoutBinding) DataBindingUtil.setContentView(this, 2131558431);

        app.applyConfiguration();

        hideNavigationBar = settings.getSettings().hide_navigation_bar;
        String screen_orientation = settings.getSettings().screen_orientation;

        int ordinal = -1;
        // The switch on hashCode followed by equals matches the string exactly. A hash collision
        // still falls through to the default branch, and any other value, including an empty
        // string, gives sensor landscape. A null setting throws here.
        switch (screen_orientation.hashCode()) {
            case -675508834:
                if (screen_orientation.equals("reverse_landscape")) {
                    ordinal = 1;
                    break;
                }
                break;
            case 1430647483:
                if (screen_orientation.equals("landscape")) {
                    ordinal = 0;
                    break;
                }
                break;
        }
        switch (ordinal) {
            case 0:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
        }

        new StringBuilder("hideNavigationBar: ").append(hideNavigationBar);

        // hideNavigationBar is a boxed Boolean, so a null setting would throw on unboxing.
        if (hideNavigationBar) {

            View decorView = findViewById(android.R.id.content).getRootView();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // The second call replaces the first flag set rather than adding to it, so only
                // HIDE_NAVIGATION stays in effect on ICE_CREAM_SANDWICH and newer.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }

        alwaysShowOverlayButtons = settings.getSettings().always_show_overlay_buttons;
        alwaysShowOverlayButtons &= true;

        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hardware acceleration is forced only for setting value 2; any other value leaves the
        // window default.
        if (settings.getSettings().activity_hardware_acceleration == 2) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        WindowHelper.apply(this);

        (new Object[1])[0] = daoSession;

    }

    @Override
    protected final void onStart() {
        super.onStart();
        ((AppBase) getApplication()).initialize();

        // The body runs once per activity instance. Later onStart calls, after returning from the
        // background, only re-run application initialize.
        if (!started) {

            postMessage(2131755560);

            // Both toolbar fragments come from the inflated layout. A missing fragment id gives
            // null and the next call throws.
            primaryControls = (ToolbarFragment) getSupportFragmentManager().findFragmentById(R.id.actionbarFragment);
            secondaryControls = (LifecycleListener) getSupportFragmentManager().findFragmentById(R.id.actionbarPrevFragment);

            primaryControls.setupToolbar();
            primaryControls.hideControls();

            secondaryControls.setupToolbar();
            secondaryControls.hideControls();

            ControlsOverlay.getInstance().activity = this;
            LifecycleTracker tracker = LifecycleTracker.getInstance(this);
            // Manual start/stop of the tracker is paired with the check in onStop, so the tracker
            // is only driven here when it does not track by itself.
            if (!tracker.autoTracking) {
                tracker.start(this);
            }

            postMessage(2131755558);
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Flag value 16 is passed as the flags argument of setStreamVolume; the volume is set
            // to index 9 on every first start.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 16);

            postMessage(2131755559);

            playerController.attachTo(viewBinding.adsContainer.fragmentContainer);

            CookieSyncManager.createInstance(this);

            try {
                CookieManager cookieManager = CookieManager.getInstance();

                cookieManager.setAcceptCookie(true);
                cookieManager.removeSessionCookie();

                // On KitKat the hasCookies call is skipped.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
                    cookieManager.hasCookies();
                }

                CookieSyncManager.getInstance().sync();
            } catch (RuntimeException e) {
                Logger2.logError(e);
            } catch (Exception e) {
                Logger2.logError(e);
                new AlertDialog.Builder(this)
                        .setTitle(2131755447)
                        .setMessage(
                                e instanceof PackageManager.NameNotFoundException
                                        ? 2131755249
                                        : 2131755239
                        )
                        .setPositiveButton(
                                2131755134,
                                MainDialogDismissListener.INSTANCE
                        ).create()
                        .show();
            }

            postMessage(2131755561);

            viewBinding.listView.setVisibility(View.INVISIBLE);
            viewBinding.listView.setAdapter(new SettingsMenuAdapter(this));
            viewBinding.listView.setOnItemClickListener(new DrawerItemClickListener());

            viewBinding.drawerLayout.setScrimColor(Color.TRANSPARENT);

            drawerToggle = new DrawerToggle(this, this, viewBinding.drawerLayout, primaryControls.getToolbar());
            viewBinding.drawerLayout.addDrawerListener(drawerToggle);

            // Mode 0 selects primaryControls, so this must run after the fragments are looked up
            // above.
            setControlsMode(0);
            ControlsOverlay.getInstance().showPopupButtons2(false);

            // The router and callback are created once and reused. onPause removes this same
            // callback when finishing.
            if (mediaRouter == null) {
                mediaRouter = MediaRouter.getInstance(getApplicationContext());
                routeCallback = new CastRouteCallback();
            }

            mediaRouter.addCallback(primaryControls.getMenuHandler().castOptions, routeCallback, 4);

            // A NoClassDefFoundError from device init is swallowed so that devices without the
            // optional classes still start.
            try {
                DeviceUtils.initDevice(this);
            } catch (NoClassDefFoundError e) {
            }

            boolean firstStart = settings
                    .getSettings().firstStart;

            if (firstStart) {
                Intent intent = new Intent(this, FirstStartDialogActivity.class);
                this.startActivity(intent);
            }

            // The flag is cleared right after launching the first-start dialog, so it appears once
            // even if saving fails later.
            if (firstStart) {
                profileSaver.setFirstStart(Boolean.valueOf(false));
                this.daoSession.update(profileSaver);
            }

            // Receiver registration, service start and the update check run on a new background
            // thread. The receivers are unregistered in onDestroy, which may run before this
            // thread has registered them; the errors there are caught.
            Thread thread = new Thread(() -> {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
                intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
                intentFilter.addAction(Intent.ACTION_MEDIA_CHECKING);
                intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
                intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
                intentFilter.addAction(Intent.ACTION_MEDIA_SHARED);
                intentFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
                intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
                intentFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
                intentFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
                intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTABLE);
                intentFilter.addAction(Intent.ACTION_MEDIA_NOFS);

                // With the "file" data scheme, only media intents carrying a file URI match;
                // ACTION_MEDIA_BUTTON broadcasts without such data are not delivered.
                intentFilter.addDataScheme("file");
                this.registerReceiver((BroadcastReceiver) mediaMountReceiver, intentFilter);

                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);

                MainActivity.this
                        .registerReceiver(
                                this.configChangeReceiver,
                                filter);

                streamHandler.clear();

                DeviceUtils.startServices(this);

                // The flag is passed on to the error handler as showErrors.
                checkForUpdates(true);

                startService(new Intent(this, TaskSchedulerService.class));

                IntentFilter intentFilter2 = new IntentFilter("com.android.example.USB_PERMISSION");
                intentFilter2.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
                intentFilter2.addAction("android.hardware.usb.action.USB_ACCESSORY_ATTACHED");

                try {
                    registerReceiver(this.usbReceiver, intentFilter2);
                } catch (Exception e) {
                    Logger2.logError(e);
                }

            });
            thread.start();

            postMessage(2131755562);

            playerRegistry.getItemEvents()
                    .observeOn(MainScheduler.get())
                    .subscribe(new MainToastConsumer(this));

            // The bind uses the application context so the service outlives this activity. It is
            // unbound in onPause only when the activity is finishing.
            getApplicationContext().bindService(new Intent(this, AndroidUpnpServiceImpl.class),
                    upnpConnection.getConnection(), Context.BIND_AUTO_CREATE);

        }

        started = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        LifecycleTracker tracker = LifecycleTracker.getInstance(this);
        if (!tracker.autoTracking) {
            tracker.stop();
        }
    }

    private void postMessage(int id) {
        String message = getString(id);
        this.messages.onNext(message);
    }

    // Offers the newest stored update to the user when automatic checks are on
    public final void checkForUpdates(boolean showErrors) {

        if (settings.getState().auto_check_updates) {

            // A failed request is replaced with an empty FirmwareListResponse, so network errors
            // do not reach onError from this stage.
            Observable fileList = updateManager.api().subscribeOn(SchedulerProvider.io());
            FirmwareListResponse emptyResponse = new FirmwareListResponse();

            Observable observable = fileList.onErrorReturnItem(emptyResponse)
                    .map(new MainVersionCallable(this))
                    .flatMap((Function<Iterable, Observable>) Observable::fromIterable);
            // Sorts by version_id in descending order, so the newest update comes first and the
            // Maybe below takes only that one.
            Comparator comparator = (Comparator<DbUpdate>) (one, two) -> two.version_id.compareTo(one.version_id);

            Observable sortedUpdates = observable.sorted(comparator);

            // The Maybe emits the first element or just completes when the list is empty.
            // Completion runs NoOpAction, so no dialog is shown when there are no updates.
            Maybe update = sortedUpdates.firstElement();
            Scheduler mainScheduler = MainScheduler.get();
            Maybe result = update.observeOn(mainScheduler);

            Consumer onSuccess = (Consumer<DbUpdate>) availableUpdate -> {
                String language = updateManager.getLanguage();
                // Looks up news for this update in the current language. With no match, the
                // fallback string is shown.
                List updates =
                        daoSession.findMany(UpdateNews.class, DBUpdateNewsDao.Properties.UpdateId.eq(availableUpdate.id), DBUpdateNewsDao.Properties.Lang.eq(language));
                new AlertDialog.Builder(this)
                        .setTitle(getString(2131755318))
                        .setMessage(String.format(getString(2131755075),
                                availableUpdate.version_name,
                                !updates.isEmpty() ? ((UpdateNews) updates.get(0)).text : getString(2131755076)
                                )
                        )
                        .setPositiveButton(getString(2131755072), new MainDeleteConfirmListener(this, availableUpdate))
                        .setNegativeButton(getString(2131755071), new MainCancelListener(this, availableUpdate))
                        .setNeutralButton(getString(2131755127), MainDialogNoOpListener.INSTANCE)
                        .create()
                        .show();
            };
            MainUpdateErrorHandler onError = new MainUpdateErrorHandler(this, showErrors);
            Action onComplete = NoOpAction.INSTANCE;
            result.subscribe(onSuccess, onError, onComplete);
        }
    }

    /**
     * Returns stored updates for this flavor whose version_id is greater than the fixed code
     * 10110600 and that are not ignored.
     */
    public final List loadUpdates() throws Exception {

        Property versionIdProperty = DBUpdateDao.Properties.Version_id;
        Integer versionCode = 10110600;

        WhereCondition condition3 = new WhereCondition.PropertyCondition(versionIdProperty, ">?", versionCode);
        WhereCondition condition1 = DBUpdateDao.Properties.Flavor.eq("com.telvovia.stb.emu.free");
        WhereCondition condition2 = DBUpdateDao.Properties.Is_ignored.eq(Boolean.valueOf(false));

        return daoSession.findMany(DbUpdate.class, condition3, condition1, condition2);
    }

    /**
     * Install failures are only logged; the dialog is dismissed in every case.
     */
    public final void removeUpdate(DbUpdate update, DialogInterface dialog) {
        try {
            updateManager.install(this, update.id);
        } catch (UpdateException e) {
            Logger2.logError(e);
        }
        dialog.dismiss();
    }

    public final void ignoreUpdate(DbUpdate update, DialogInterface dialog) {
        // Marks the update ignored and saves it, so loadUpdates excludes it from then on.
        update.is_ignored = true;
        daoSession.update(update);
        dialog.dismiss();
    }

    public static final void onCancelClick(DialogInterface dialog) {
        dialog.dismiss();
    }


    public static final void onDismissClick(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {

        new StringBuilder("key up:").append(keyCode).append(", event:").append(event);

        // DPAD_CENTER key-up is consumed here and never reaches the superclass.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            return true;
        }

        return super.onKeyUp(keyCode, event);

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        new StringBuilder("keyCode: ").append(keyCode).append(", event: ").append(event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected final void onActivityResult(int requestCode,
                                          int resultCode,
                                          Intent data) {

        Object[] args = {requestCode, resultCode, data};

        // Only request code 1002 is handled. The current controller is released before a new
        // default player is created.
        if (requestCode == 1002) {
            try {
                playerController.release();
                PlayerSession player = playerRegistry.createDefault();
                if (player instanceof ExternalVideoPlayer) {

                    StbProfile profile = (StbProfile) settings
                            .getCurrentPortal();

                    if (player.isPlaying()
                            && !player.isHidden()
                            && profile.external_player_send_key_event) {

                        // Priority order is BACK, then HOME, then ENTER. 0 means no key, so
                        // nothing is sent.
                        int mode = profile.external_player_send_back_key_event
                                ? KeyEvent.KEYCODE_BACK
                                : profile.external_player_send_exit_key_event
                                ? KeyEvent.KEYCODE_HOME
                                : profile.external_player_send_ok_key_event
                                ? KeyEvent.KEYCODE_ENTER
                                : 0;

                        if (mode > 0) {
                            playerController.getInputHandler()
                                    .ifPresent(input -> input.setMode(mode));
                        }
                    }
                }
            } catch (RuntimeException e) {
                Logger2.logError(e);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        new StringBuilder("Configuration changed! ").append(newConfig.toString());
        String screen_orientation = settings.getSettings().screen_orientation;

        int ordinal = -1;
        // The ordinals here differ from onCreate: "reverse_landscape" maps to 0 and gives
        // orientation 8, while "landscape" and everything else give 0.
        switch (screen_orientation.hashCode()) {
            case -675508834:
                if (screen_orientation.equals("reverse_landscape")) {
                    ordinal = 0;
                    break;
                }
                break;
            case 1430647483:
                if (screen_orientation.equals("landscape")) {
                    ordinal = 1;
                    break;
                }
                break;
        }
        switch (ordinal) {
            case 0:
                newConfig.orientation = 8;
                break;
            default:
                newConfig.orientation = 0;
                break;
        }

        // The configuration is applied before the superclass and drawer toggle see the changed
        // config.
        app.applyConfiguration();
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    public final void reload() {
        this.loadSource();
    }

    public final void loadSource() {

        ControlsOverlay.getInstance().reset();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // An intent extra skip_reload equal to "1" stops loading after the overlay reset and
        // orientation change.
        if ("1".equals(getIntent().getStringExtra("skip_reload"))) {
            return;
        }

        settings.reset();
        final ProfileData portal = settings.getCurrentProfile();

        String url = portal.getUrl().trim();

        if (url.startsWith("/")) {
            url = "file://" + url;
        }

        URI uri = null;

        // An unparsable URL shows a dialog with the URL for editing. Confirming saves it through
        // saveProfileUrl, which calls loadSource again.
        try {
            uri = URI.create(url);
        } catch (IllegalArgumentException e) {
            Logger2.logError(e);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(20, 20, 20, 20);
            TextView textview = new TextView(this);
            textview.setText(2131755317);
            EditText url_input = new EditText(this);
            url_input.setText("");
            url_input.append(portal.getUrl());
            layout.addView(textview);
            layout.addView(url_input);
            new AlertDialog.Builder(this)
                    .setTitle(2131755447)
                    .setView(layout)
                    .setPositiveButton(2131755134, new MainInputConfirmListener(this, portal, url_input))
                    .setNeutralButton(2131755125, null)
                    .create()
                    .show();
            return;
        }

        Optional<String> scheme = Optional.of(uri)
                .map(URI::getScheme)
                .filter(input -> input != null);

        // For file URLs without the permission, loading stops. The first result for request code 2
        // then either restarts through startupHandler or shows an error dialog.
        if (scheme.isPresent() && "file".equals(scheme.get()) && !PermissionHelper.checkAndRequest(this, 2, 2131755470)) {

            permissionResults.filter(value -> value.index == 2)
                    .firstElement()
                    .subscribe(response -> {

                        if (response.enabled) {
                            startupHandler.reset();
                        } else {
                            new AlertDialog.Builder(this)
                                    .setTitle(2131755447)
                                    .setMessage(2131755154)
                                    .setPositiveButton(2131755134, null)
                                    .create()
                                    .show();
                        }
                    }, Logger2::logError, NoOpAction.INSTANCE);

            return;
        }

        getPlayerContainer().bringToFront();

        playerController.reset();
        playerController.attach(new ActivityComponentImpl.Builder()
                .context(this)
                .activity(this)
                .portal(portal)
                .appComponent(AppHolder.instance)
                .build()
        );
        playerController.attach(playerController.createSource(this, uri));
        // The default player is stopped before the player for the portal's type is opened.
        currentPlayer().stop();

        PlayerSession player = playerRegistry.find(portal.getPlayerType());
        player.open();

        SurfaceView surface = (SurfaceView) findViewById(R.id.surface);
        surface.setVisibility(View.VISIBLE);
        surface.forceLayout();

        // Logging runs on the computation scheduler so it stays off the main thread.
        Observable.just(uri)
                .observeOn(SchedulerProvider.computation())
                .subscribe(
                        (URI input) -> {
                            if (input != null) {
                                streamHandler.logError(input.toString());
                            }
                            streamHandler.log(portal.getPlayerType());
                        }
                );

        // No delay amount is given, only the unit and the scheduler, so the completion only moves to
        // the computation scheduler.
        Observable runner =
                Observable.empty()
                        .delay(0, TimeUnit.SECONDS, Schedulers.computation());

        Consumer onNext = NoOpConsumer.INSTANCE;
        Consumer<Throwable> onError = Logger2::logError;
        Action onComplete = messages::onComplete;

        if (onNext == null) {
            throw new IllegalArgumentException("onNext can not be null");
        }

        if (onError == null) {
            throw new IllegalArgumentException("onError can not be null");
        }

        runner.subscribe(onNext, onError, onComplete);

    }

    /**
     * The URL is saved before reloading, so loadSource reads the edited value.
     */
    public final void saveProfileUrl(Portal portal,
                                     EditText url_input,
                                     DialogInterface dialog) {
        portal.setUrl(url_input.getText().toString());
        daoSession.update(portal);
        loadSource();
        dialog.dismiss();
    }

    private PlayerSession currentPlayer() {
        return playerRegistry.createDefault();
    }

    /** Opens the stream onPause released again, at the resume time it saved on the profile. */
    private void resumePlayback() {
        StbProfile portal = (StbProfile) settings.getCurrentPortal();
        PlayerSession player = currentPlayer();
        if (portal.video_resume_time != null) {
            player.getPlaybackController().setPosition(portal.video_resume_time);
        }
        player.prepareAndOpen();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected final void onResume() {
        super.onResume();

        // In picture-in-picture mode, resume handling is skipped, just as pause skips it, so
        // playback is not touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPip()) {
            return;
        }

        // Only the first resume after creation, when resumed is still null, applies the profile-id
        // extra and resets startup. Later resumes, with resumed set to true or false, skip it.
        if (resumed == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // getLong returns 0 when the extra is absent, so only positive ids switch the
                // profile.
                Long profileId = bundle.getLong("profile-id");
                if (profileId > 0L) {
                    profileSaver.setProfileId(profileId);
                    daoSession.update(profileSaver);
                }
            }

            startupHandler.reset();
        }

        // A player the settings chose for the profile (its media_player) becomes the live one.
        ProfileData profile = settings.getCurrentProfile();
        if (!firstResume && !profile.isPerChannelPlayerEnabled() && profile.getPlayerId() != null
                && !profile.getPlayerId().equals(playerRegistry.getName())) {
            playerRegistry.find(profile.getPlayerId());
        }

        // Skipped on the first resume because nothing was released yet.
        if (!firstResume && settings.getSettings().pause_media_in_background) {
            playerController.resume();
            if (playingWhenPaused) {
                resumePlayback();
            }
        }

        firstResume = false;
        mediaLifecycle.attach(this);
        resumed = true;
        Observable.create(new MainBillingCheck(this)).subscribe(response -> (new Object[1])[0] = response, Logger2::logError);
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean fullscreen) {
        (new Object[1])[0] = fullscreen;
        super.onPictureInPictureModeChanged(fullscreen);
        if (fullscreen) {
            setOverlayEnabled(false);
            currentPlayer().setFullscreen(true);
            if (!currentPlayer().isPlaying()) {
                layoutManager.getOverlayLayer().ifPresent(View::bringToFront);
            }
        } else {
            setOverlayEnabled(true);
            currentPlayer().setFullscreen(false);
            if (currentPlayer().isHidden()) {
                layoutManager.getOverlayLayer().ifPresent(View::bringToFront);
            } else {
                layoutManager.getBaseLayer().ifPresent(View::bringToFront);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private boolean isInPip() {
        if (isInPictureInPictureMode()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected final void onPause() {
        super.onPause();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPip()) {
            return;
        }

        // With PiP enabled on N and newer, pause enters PiP and returns early unless finishing, so
        // media pause and saving the resume time are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && profileSaver.isPipModeOnPause() && !isFinishing()) {
            try {
                enterPictureInPictureMode();
                return;
            } catch (IllegalStateException e) {
                Logger2.log("PiP mode is not supported by this device");
                return;
            }
        }

        mediaLifecycle.pause();
        if (settings.getSettings().pause_media_in_background) {
            playingWhenPaused = currentPlayer().isPlaying();
            long position = this.currentPlayer().getPosition();
            long soughtTo;
            // The resume point is 5 seconds back, or 0 when less than 5 s remains. For example,
            // length 60000 and position 20000 give 15000, while position 58000 gives 0. A position
            // under 5000 gives a negative value and is not saved.
            if (currentPlayer().getLength() - position < 5000L) {
                soughtTo = 0L;
            } else {
                soughtTo = position - 5000L;
            }

            currentPlayer().release();
            if (soughtTo >= 0L) {
                StbProfile portal = (StbProfile) settings.getCurrentPortal();
                portal.video_resume_time = soughtTo;
                daoSession.update(portal);
            }
        }

        resumed = false;

        // Cleanup that must run once happens only when finishing, matching the bind and callback
        // setup in onStart.
        if (isFinishing()) {
            ControlsOverlay.getInstance().activity = null;
            mediaRouter.removeCallback(routeCallback);
            try {
                DeviceUtils.release();
            } catch (NoClassDefFoundError e) {
                String.valueOf(e);
            }
            getApplicationContext().unbindService(upnpConnection.getConnection());
        }
    }

    @Override
    protected final void onDestroy() {
        audioManager = null;
        currentPlayer().destroy();

        try {
            // Each unregister is wrapped separately, because a receiver may never have been
            // registered by the background thread.
            unregisterReceiver(this.usbReceiver);
        } catch (Exception e) {
            Logger2.logError(e);
        }

        try {
            unregisterReceiver((BroadcastReceiver) mediaMountReceiver);
        } catch (Exception e) {
            Logger2.logError(e);
        }

        try {
            unregisterReceiver(this.configChangeReceiver);
        } catch (Exception e) {
            Logger2.logError(e);
        }

        try {
            new BackupManager(getApplicationContext()).dataChanged();
        } catch (Exception e) {
            Logger2.logError(e);
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reorder-to-front is set on the intent passed in; the current activity is not affected.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        String action = intent.getStringExtra("action");

        // The "init" action stops playback and restarts startup handling.
        if ("init".equals(action)) {
            currentPlayer().stop();
            // The resume after this intent doesn't play again what the pause before it left playing.
            playingWhenPaused = false;
            startupHandler.reset();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            ControlsOverlay overlay = ControlsOverlay.getInstance();

            // Touch-style handling applies to finger input on devices whose type is not 2, or
            // always when the setting is on. Other input is treated as a mouse.
            if ((event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER && DeviceUtils.getDeviceType(this) != 2)
                    || this.alwaysShowOverlayButtons) {

                boolean show = true;
                if (this.viewBinding.webVideoLayout.surfaceView.getVisibility() == View.VISIBLE) {

                    float y = event.getY();
                    int height = this.viewBinding.webVideoLayout.surfaceView.getMeasuredHeight();
                    // Taps inside the visible video surface's height neither go into touchEvents
                    // nor open the popup.
                    if (y > 0.0F && y < height) {
                        show = false;
                    }
                }

                if (show) {
                    this.touchEvents.onNext(event);
                }

                if (show && overlay.canShowPopup() && overlayEnabled) {
                    overlay.showPopupButtons2(true);
                }

            } else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

                    new StringBuilder("sendMouseEventAsKeyboard: ").append(event);

                    // A primary mouse click is forwarded as ENTER, only on ICE_CREAM_SANDWICH and
                    // newer.
                    if (event.getButtonState() == MotionEvent.BUTTON_PRIMARY) {
                        playerController.getInputHandler()
                                .ifPresent(input -> input.setMode(KeyEvent.KEYCODE_ENTER));
                    }

                }

                if (overlay.canShowPopup()) {
                    overlay.scheduleHide(3000L);
                }

            }
        } else {
            this.touchEvents.onNext(event);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        playerController.onSystemUiVisibilityChanged();
        currentPlayer().refreshLayout();
        currentPlayer().refreshSurface();
    }

    public final void stopControls() {

        if (ControlsOverlay.getInstance().visible) {
            ControlsOverlay.getInstance().cancelHide();
        }

        primaryControls.showMenu();
    }

    final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        private DrawerItemClickListener() {
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            closeDrawer();
        }
    }

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
        public final void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");

            (new Object[1])[0] = device;

            if ("com.android.example.USB_PERMISSION".equals(action)) {
                // Locks on the anonymous receiver itself.
                synchronized (this) {
                    if (intent.getBooleanExtra("permission", false)) {
                        if (device != null) {
                            (new Object[1])[0] = device.getDeviceName();
                        }
                    } else {
                        (new Object[1])[0] = device;
                    }
                }
            } else if ("android.hardware.usb.action.USB_ACCESSORY_ATTACHED".equals(action) &&
                    device != null) {
                (new Object[1])[0] = device.getDeviceName();
            }
        }
    };

    final class CastRouteCallback extends MediaRouter.Callback {

        private CastRouteCallback() {
        }

        @Override
        public final void onRouteSelected(MediaRouter router,
                                          MediaRouter.RouteInfo info) {
            castDevice = CastDevice.getFromBundle(info.getExtras());
            DeviceUtils.showToast(MainActivity.this, "Chromecast connect");
        }

        @Override
        public final void onRouteUnselected(MediaRouter router,
                                            MediaRouter.RouteInfo info) {
            new StringBuilder("onRouteUnselected: info=").append(info);
            castDevice = null;
        }

    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {

        if (menu != null) {
            new StringBuilder("onMenuOpened(").append(featureId).append(", ").append(menu).append(")");
        }

        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        new StringBuilder("onPanelClosed(").append(featureId).append(", ").append(menu).append(")");
        super.onPanelClosed(featureId, menu);
    }

    @Override
    public final void openOptionsMenu() {

        super.openOptionsMenu();

        Configuration config = getResources().getConfiguration();

        // On screens larger than LARGE, the layout is set to LARGE for the duration of the call
        // and then restored. The menu has already been opened once before this check.
        if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                > Configuration.SCREENLAYOUT_SIZE_LARGE) {

            int originalScreenLayout = config.screenLayout;
            config.screenLayout = Configuration.SCREENLAYOUT_SIZE_LARGE;
            super.openOptionsMenu();

            config.screenLayout = originalScreenLayout;

        } else {
            super.openOptionsMenu();
        }

    }

    @Override
    protected final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    public final void closeDrawer() {
        viewBinding.drawerLayout.closeDrawer(viewBinding.listView);
    }

    public final class ConfigChangeReceiver extends BroadcastReceiver {
        protected ConfigChangeReceiver() {
        }

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
        public final void onReceive(Context context, Intent intent) {
            Object[] args = {context, intent};
        }
    }

    public final FrameLayout getPlayerContainer() {
        return viewBinding.adsContainer.fragmentContainer;
    }

    /**
     * Mode 0 selects primary controls and mode 1 secondary. Any other value keeps the previous
     * screen, which was just hidden, and logs an error.
     */
    public final void setControlsMode(int mode) {

        this.controlsMode = mode;
        LifecycleListener screen = ControlsOverlay.getInstance().screen;
        if (screen != null) {
            screen.hideControls();
        }

        switch (mode) {
            case 0:
                ControlsOverlay.getInstance().screen = primaryControls;
                break;
            case 1:
                ControlsOverlay.getInstance().screen = secondaryControls;
                break;
            default:
                Logger2.error(
                        "Incorrect controls mode: %d",
                        Integer.valueOf(mode)
                );
                break;
        }

        ControlsOverlay.getInstance().showPopupButtons2(true);
        ControlsOverlay.getInstance().reset();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {

        boolean enabled = PermissionHelper.isGranted(grantResults);
        Object[] args = {requestCode, enabled};
        // Results are published with their request code so waiting subscribers, such as the one in
        // loadSource, can filter for their own.
        permissionResults.onNext(new IndexedFlag(requestCode, enabled));
    }

    private void setOverlayEnabled(boolean enabled) {
        // Disabling also hides the popup buttons right away; enabling waits for the next touch to
        // show them.
        overlayEnabled = enabled;
        if (!enabled) {
            ControlsOverlay.getInstance().showPopupButtons2(false);
        }
    }

    /**
     * Closes a web window the page opened (its window object's close()); the tab below it becomes
     * the active one.
     */
    public final void closeWindow(WebViewWrapper window) {
        playerController.remove(window.getWebViewId());
    }
}
