/*
 * Static helpers shared by the app's screens and web view. They read text from streams, assets and
 * raw resources, probe the device (type, screen and navigation bar sizes, IP addresses, CPU ABI),
 * manage the HTTP response cache and derive a device id hash that is stored on an StbProfile.
 * Dialogs and toasts are posted to the main thread through runOnMainThread, while
 * runBlockingOnMainThread also waits for the posted work through SyncWaiter and SyncRunnable.
 * Dialog buttons are small singleton listener classes that call back into the package-private
 * methods here. A password-protected action goes requirePasswordThen, PasswordClickListener,
 * checkPassword, then the caller's DialogCallback, and many public methods only forward to another
 * helper under the name a caller uses.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.backup.BackupManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.R;
import com.telvovia.stbemu.activities.AppSettings;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.services.UpdateRecommendationsService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.regex.Pattern;

import javax.security.auth.x500.X500Principal;
import com.annimon.stream.Optional;

public final class DeviceUtils {

    /**
     * Cached result of getDeviceType, where -1 means not yet computed; only getDeviceType writes
     * it, so once set it keeps its value for the rest of the process whatever context later calls
     * pass.
     */
    private static int deviceType = -1;
    private static final List<Integer> wifiChannelFrequencies = new ArrayList<>(Arrays.asList
            (
            0, // Dummy channel 0
            2412, 2417, 2422, 2427, 2432, 2437, 2442, 2447, 2452, 2457, 2462, 2467, 2472, // 2.4 GHz frequencies
            2484
    ));

    /** UiThreads.isTablet under the name the ad SDK's banner gives it. */
    public static boolean isTablet(Context context) {
        return UiThreads.isTablet(context);
    }

    /**
     * Decodes the stream as UTF-8 and rebuilds the text line by line, ending every line with \r\n
     * whatever separator it had, so "a\nb" comes back as "a\r\nb\r\n". The stream is closed here
     * once read, and an empty stream gives an empty string.
     */
    public static String readStream(InputStream stream) throws IOException {
        StringBuilder data = new StringBuilder();

        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "utf-8"));
        String line;

        while ((line = reader.readLine()) != null) {
            data.append(line);
            data.append("\r\n");
        }

        stream.close();

        return data.toString();
    }

    /**
     * Returns the asset's whole text, or an empty string when it cannot be opened or read, so a
     * missing asset and an empty one look the same to callers.
     */
    public static String readAsset(Context context, String fileName) {
        String result;

        AssetManager assets = context.getAssets();

        try {
            InputStream is = assets.open(fileName);

            result = readStream(is);
        } catch (IOException e) {
            Logger.error(e);

            result = "";
        }

        return result;
    }

    /**
     * Like readAsset, but for a raw resource read through the application's resources rather than
     * a passed context; failures also give an empty string.
     */
    public static String readRawResource(int rawResourceId) {
        String result;

        try {
            InputStream is = App.getAppResources().openRawResource(rawResourceId);

            result = readStream(is);
        } catch (IOException e) {
            Logger.error(e);

            result = "";
        }

        return result;
    }

    /**
     * Classifies the device on the first call and then returns the cached value: 0 when it has
     * telephony, 1 when it has a touchscreen with multitouch but not the faketouch multitouch
     * feature, and 2 otherwise.
     */
    public static int getDeviceType(Context context) {
        if (deviceType == -1) {
            PackageManager packageManager = context.getPackageManager();

            if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                deviceType = 0;
            } else if (packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
                       && packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)
                       && !packageManager.hasSystemFeature("android.hardware.faketouch.multitouch")) {
                deviceType = 1;
            } else {
                deviceType = 2;
            }
        }

        return deviceType;
    }

    /**
     * True when the real display size exceeds the area apps get in either dimension; for example,
     * real 1080x1920 against 1080x1794 gives true.
     */
    public static boolean hasSoftNavigationBar(WindowManager windowManager) {
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics realMetrics = new DisplayMetrics();

        try {
            // getRealMetrics reports the full physical size; where the method is absent, the
            // NoSuchMethodError path takes getWidth and getHeight instead.
            display.getRealMetrics(realMetrics);
        } catch (NoSuchMethodError e) {
            realMetrics.widthPixels = display.getWidth();
            realMetrics.heightPixels = display.getHeight();
        }

        int realWidth = realMetrics.widthPixels;
        int realHeight = realMetrics.heightPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;

        return realWidth - displayWidth > 0 || realHeight - displayHeight > 0;
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order as dotted text,
     * skipping IPv6 addresses. No match, or any exception including a null interface list, gives
     * an empty string.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> enNetInterface = NetworkInterface.getNetworkInterfaces(); enNetInterface.hasMoreElements(); ) {
                NetworkInterface netInterface = enNetInterface.nextElement();
                for (Enumeration<InetAddress> enInetAddress = netInterface.getInetAddresses(); enInetAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enInetAddress.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Logger.info("IP Address %s", e.toString());
        }

        return "";
    }

    @SuppressLint({"DefaultLocale", "squid:S1313"})
    public static String getWifiIpAddress(Context context) {
        return Optional.ofNullable(context.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .map(service -> (WifiManager) service)
                .map(WifiManager::getConnectionInfo)
                .map(WifiInfo::getIpAddress)
                .map(ip -> String.format("%d.%d.%d.%d", (ip & 0xff), (ip >> 8 & 0xff), (ip >> 16 & 0xff), (ip >> 24 & 0xff)))
                .orElseGet(() -> "127.0.0.1");
    }

    /**
     * Reads the Settings.Secure ANDROID_ID, the same value generateDeviceId hashes for types 0 and
     * 3.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Installs a 10 MiB HttpResponseCache in the http folder of the app cache directory, directly
     * from API 14 on and through reflection before that. Every exception is logged and swallowed,
     * so start-up goes on without a cache.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static void installHttpCache(Context context) {
        try {
            File httpCacheDir = new File(context.getCacheDir(), "http");
            long httpCacheSize = 10 * 1024 * 1024; // 10 MiB

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                android.net.http.HttpResponseCache.install(httpCacheDir, httpCacheSize);
            } else {
                Class<?> httpCacheClass = Class.forName("android.net.http.HttpResponseCache");
                Method installMethod = httpCacheClass.getMethod("install", File.class, long.class);

                installMethod.invoke(null, httpCacheDir, httpCacheSize);
            }
        } catch (IOException e) {
            Logger.error("HTTP response cache installation failed: %s", e);
        } catch (InvocationTargetException e) {
            Logger.error(e);
        } catch (NoSuchMethodException e) {
            Logger.error(e);
        } catch (ClassNotFoundException e) {
            Logger.error(e);
        } catch (IllegalAccessException e) {
            Logger.error(e);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Writes pending entries of the installed cache to disk and then closes it, which also
     * uninstalls it, so installHttpCache must run again before responses are cached once more.
     * With no cache installed there is nothing to do.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static void flushHttpCache() {
        try {
            android.net.http.HttpResponseCache cache = android.net.http.HttpResponseCache.getInstalled();
            if (cache != null) {
                cache.flush();
                cache.close();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private static ProgressDialog progressDialog;

    /**
     * synchronized guards only the posting. The dismissal runs later on the main thread, where the
     * field is cleared so that a second call just logs.
     */
    @Deprecated
    public static synchronized void hideProgressDialog(Context context) {
        runOnMainThread(context, () -> {
            if (progressDialog != null) {
                progressDialog.dismiss();

                progressDialog = null;
            } else {
                Logger.info("Trying to hide invisible progress bar!");
            }
        });
    }

    private static final X500Principal debugCertPrincipal = new X500Principal("CN=Android Debug,O=Android,C=US");

    /**
     * Generic error dialog built from string resources and always posted to the main thread.
     */
    public static void showDefaultDialog(Context context) {
        showDialog(context, R.string.str_error, R.string.str_unknown_error, true);
    }

    /**
     * Resolves both resource ids to strings on the calling thread before delegating.
     */
    public static void showDialog(Context context, int titleResId, int messageResId, boolean postToMainThread) {
        showDialog(context, context.getString(titleResId), context.getString(messageResId), postToMainThread);
    }

    public static void showDialog(Context context, String title, String message) {
        showDialog(context, title, message, true);
    }

    /**
     * Builds a dialog with the given title and message and one OK button that only dismisses it.
     * With postToMainThread false it is built and shown at once on the calling thread, which must
     * then be the main thread.
     */
    public static void showDialog(Context context, String title, String message, boolean postToMainThread) {
        Runnable runnable = () -> {
            AlertDialog dialog = new AlertDialog.Builder(context).create();

            dialog.setTitle(title);
            dialog.setMessage(message);

            dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.str_ok), DialogDismissListener.INSTANCE);

            dialog.show();
        };

        if (postToMainThread) {
            runOnMainThread(context, runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Called by DialogDismissListener for the OK button of showDialog.
     */
    static final void dismissDialog2(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    /**
     * Asks before leaving. OK goes to ExitClickListener, which ends the process at once with
     * System.exit(0); Cancel goes to DismissClickListener and only closes the dialog.
     */
    public static void showExitConfirmation(Context context) {
        runOnMainThread(context, () -> {
            AlertDialog dialog = new AlertDialog.Builder(context).create();

            dialog.setTitle(context.getString(R.string.str_error));
            dialog.setMessage(context.getString(R.string.str_exit_application));

            dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.str_ok), ExitClickListener.INSTANCE);

            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.str_cancel), DismissClickListener.INSTANCE);

            dialog.show();
        });
    }

    /**
     * Called by DismissClickListener for the Cancel button of showExitConfirmation.
     */
    static final void dismissDialog(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    /**
     * Long toast, posted to the main thread so it can be requested from any thread that holds a
     * context.
     */
    public static void showToast(Context context, String message) {
        runOnMainThread(context, () -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }

    /**
     * Top-level view of the activity's window; getRootView forwards here.
     */
    public static View getDecorView2(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * The window manager's default display; getDisplay forwards here.
     */
    public static Display getDefaultDisplay2(Context context) {
        WindowManager windowManager = getWindowManager(context);

        return windowManager.getDefaultDisplay();
    }

    /**
     * Posts a MainActivityQuitTask, whose run calls reload on the activity on the main thread.
     */
    @Deprecated
    public static void postActivityTask(MainActivity activity) {
        DeviceUtils.runOnMainThread(activity, MainActivityQuitTask.create(activity));
    }

    /**
     * Queues the runnable on the context's main looper and returns at once. Even when called on
     * the main thread, the runnable runs later, after the current message finishes.
     */
    public static void runOnMainThread(Context context, Runnable runnable) {
        new Handler(context.getMainLooper()).post(runnable);
    }

    /**
     * Runs the action on the main thread and blocks the caller until it has finished. It must not
     * be called from the main thread itself, because that thread would wait on the semaphore and
     * never get to run the posted action.
     */
    public static void runBlockingOnMainThread(SyncAction action) {
        SyncWaiter waiter = new SyncWaiter(action);

        new Handler(Looper.getMainLooper()).post(waiter.runnable);

        // Waits until SyncRunnable has run the action and released its permit.
        waiter.semaphore.acquireUninterruptibly();
    }

    /**
     * Work for runBlockingOnMainThread; it runs on the main thread while the calling thread waits.
     */
    @FunctionalInterface
    public interface SyncAction {
        void execute();
    }


    /**
     * Pairs the semaphore the caller waits on with the SyncRunnable that releases it; the
     * constructor builds that runnable around this waiter.
     */
    public static final class SyncWaiter {
        public SyncWaiter(SyncAction action) {
            runnable = new SyncRunnable(this, action);
        }

        /**
         * Starts with zero permits, so acquire blocks until SyncRunnable releases one after the
         * action.
         */
        final Semaphore semaphore = new Semaphore(0);
        final Runnable runnable;
    }

    /**
     * Opens the URL with whichever app handles ACTION_VIEW. When there is none, startActivity
     * throws ActivityNotFoundException, which openSupport catches.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Reads a field even when it is private, then sets its accessible flag back to what it was
     * before the read.
     */
    public static Object getFieldValue(Field field, Object instance) throws IllegalAccessException {
        boolean wasAccessible = field.isAccessible();

        field.setAccessible(true);

        Object result = field.get(instance);

        field.setAccessible(wasAccessible);

        return result;
    }

    /**
     * Ends the whole process with status 0 without asking; exitApp(Context) shows a confirmation
     * first.
     */
    public static void exitApp() {
        exitProcess();
    }

    static final void exitProcess() {
        System.exit(0);
    }

    /**
     * Target of NoOpClickListener: Cancel on the password prompt needs no action here.
     */
    static final void noOp() {
    }

    public static void runCoreTask() {
        AppHolder.instance.getCoreTask().execute();
    }

    /**
     * Hex SHA-256 of the UTF-8 bytes, 64 lowercase characters. Adding 0x100 before formatting
     * keeps the leading zero: byte 0x0A gives 10 + 256 = 266, "10a", and substring(1) leaves "0a",
     * while byte 0xFF gives 511, "1ff", then "ff".
     */
    @Deprecated
    private static String sha256Hex(String data) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");

        try {
            messageDigest.update(data.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            Logger.error(e);
        }

        byte[] rawDigest = messageDigest.digest();

        StringBuilder result = new StringBuilder();

        for (byte value : rawDigest) {
            result.append(Integer.toString((value & 0xff) + 0x100, 16).substring(1));
        }

        return result.toString();
    }

    /**
     * Opens AppSettings with an empty extras bundle, directly when no password is set and
     * otherwise only after the password prompt accepts the entry.
     */
    public static void openSettings(Context context) {
        Bundle savedState = new Bundle();

        DialogCallback callback = () -> {
            Intent intent = new Intent(context, AppSettings.class);

            intent.putExtras(savedState);

            context.startActivity(intent);
        };

        if (!AppHolder.instance.getPlayerSettings().isPasswordProtected()) {
            callback.execute();
        } else {
            requirePasswordThen(context, true, callback);
        }
    }

    /**
     * Runs the callback behind the settings password. With enabled false it runs at once on the
     * calling thread. Otherwise a prompt with a text field is posted to the main thread, and the
     * callback runs there only after OK with the correct password.
     */
    public static void requirePasswordThen(Context context, boolean enabled, DialogCallback callback) {
        if (!enabled) {
            callback.execute();
            return;
        }

        // The settings are fetched now on the calling thread; the password is compared later, when
        // OK is pressed.
        PlayerSettings config = AppHolder.instance.getPlayerSettings();

        runOnMainThread(context, () -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle(context.getString(R.string.password_dialog_title));
            builder.setMessage(R.string.password_dialog_message);

            EditText editText = new EditText(context);

            builder.setView(editText);

            builder.setPositiveButton("Ok", new PasswordClickListener(editText, config, callback, context));

            builder.setNegativeButton("Cancel", NoOpClickListener.INSTANCE);

            builder.show();
        });
    }

    /**
     * Compares the typed text with the stored password exactly, case included. A match runs the
     * callback and a mismatch only shows a toast; a null stored password never matches.
     */
    static final void checkPassword(EditText editText, PlayerSettings config, DialogCallback callback, Context context) {
        if (editText.getText() == null) {
            return;
        }

        if (editText.getText().toString().equals(config.getPassword())) {
            callback.execute();
        } else {
            showToast(context, "Wrong password!");
        }
    }

    /**
     * Tells the Android backup service that the app's data changed, so a backup gets scheduled.
     */
    public static void notifyBackupChanged(Context context) {
        BackupManager backupManager = new BackupManager(context);

        backupManager.dataChanged();
    }

    /**
     * Same as the four-argument form with an empty caller signature.
     */
    public static DeviceInfo generateDeviceId(Context context, StbProfile profile, int type) {
        return generateDeviceId(context, profile, type, "");
    }

    /**
     * Hashes a source chosen by type into an upper-case SHA-256 hex id. Type 0 uses the
     * ANDROID_ID, 1 the profile's MAC address, 2 the signature argument as given, and 3 the
     * ANDROID_ID, profile MAC, a network interface MAC and the serial joined together; any other
     * type also hashes the argument. On success the id is copied into the profile with deviceId2
     * and the signature set empty.
     */
    public static DeviceInfo generateDeviceId(Context context, StbProfile profile, int type, String signature) {
        DeviceInfo result = new DeviceInfo();

        switch (type) {
            case 0:
                signature = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                break;
            case 1:
                signature = profile.mac_address;
                break;
            case 2:
                signature.isEmpty();
                break;
            case 3:
                String savedInterface1 = profile.mac_seed_net_interface;
                String mac = "";

                // The chosen interface is remembered on the profile so later ids read the same
                // interface's MAC. When none is saved, or the saved one now gives an empty MAC,
                // the first interface NetworkUtils finds is used and its name is stored, or an
                // empty string if it has none.
                if (savedInterface1 == null || savedInterface1.isEmpty()) {
                    NetworkUtils.InterfaceInfo interfaceInfo = NetworkUtils.getFirstInterfaceInfo();

                    mac = interfaceInfo.macAddress;
                    profile.mac_seed_net_interface = (interfaceInfo.interfaceName != null) ? interfaceInfo.interfaceName : "";
                } else {
                    mac = NetworkUtils.getMacAddress(savedInterface1);

                    if (mac.isEmpty()) {
                        NetworkUtils.InterfaceInfo interfaceInfo = NetworkUtils.getFirstInterfaceInfo();

                        mac = interfaceInfo.macAddress;
                        profile.mac_seed_net_interface = (interfaceInfo.interfaceName != null) ? interfaceInfo.interfaceName : "";
                    }
                }

                // String concatenation turns a null part into the text null, so a missing value
                // still yields a hash, just a different one.
                signature = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + profile.mac_address + mac + profile.serial_number;
                break;
        }

        try {
            result.deviceId = DeviceUtils.sha256Hex(signature).toUpperCase();
            result.deviceId2 = "";
            result.deviceSignature = "";

            profile.device_id = result.deviceId;
            profile.device_id2 = result.deviceId2;
            profile.device_signature = result.deviceSignature;

            // A profile without an id is updated in memory only.
            if (profile.id != null) {
                profile.save();
            }
        } catch (NoSuchAlgorithmException e) {
            Logger.error(e);
        }

        return result;
    }

    /**
     * Human-readable size in decimal units. Values below 1000, negatives included, print as bytes,
     * e.g. 999 B. Otherwise exp = floor(log1000(value)) picks the prefix, so 1500 gives exp 1, "k"
     * and 1.5 kB; the decimal separator follows the default locale.
     */
    public static String formatBytes(long value) {
        int unit = 1000;

        if (value < unit)
            return value + " B";

        int exp = (int) (Math.log(value) / Math.log(unit));
        String pre = (String.valueOf("kMGTPE".charAt(exp - 1)));

        return String.format("%.1f %sB", value / Math.pow(unit, exp), pre);
    }

    /**
     * Returns whichever of the real metrics and the app-area metrics is larger in width or height,
     * favouring the real ones on a tie. For example, real 1920x1080 against 1920x1032 returns the
     * real metrics; without getRealMetrics both come from getMetrics.
     */
    public static DisplayMetrics getLargestDisplayMetrics(Context context) {
        DisplayMetrics realMetrics = new DisplayMetrics();

        WindowManager windowManager = getWindowManager(context);
        Display display = windowManager.getDefaultDisplay();

        boolean hasRealMetrics;

        try {
            display.getRealMetrics(realMetrics);

            hasRealMetrics = true;
        } catch (NoSuchMethodError e) {
            hasRealMetrics = false;
        }

        if (!hasRealMetrics) {
            display.getMetrics(realMetrics);
        }

        DisplayMetrics simpleMetrics = new DisplayMetrics();

        display.getMetrics(simpleMetrics);

        if (simpleMetrics.widthPixels > realMetrics.widthPixels || simpleMetrics.heightPixels > realMetrics.heightPixels) {
            return simpleMetrics;
        } else {
            return realMetrics;
        }
    }

    /**
     * Looks up a public field by name with getField, which already sees inherited public fields,
     * and moves to the superclass on each miss. Reading with a null instance requires the field to
     * be static. When no class up the chain has it, an IllegalArgumentException names the starting
     * class.
     */
    public static Object getStaticField(Class<?> clazz, String name) throws IllegalArgumentException {
        Class<?> currentClass = clazz;

        do {
            try {
                Field declaredField = currentClass.getField(name);

                declaredField.setAccessible(true);

                return declaredField.get(null);
            } catch (NoSuchFieldException e) {
                currentClass = currentClass.getSuperclass();
            } catch (IllegalAccessException e) {
                Logger.error(e);
            }
        } while (currentClass != null);

        throw new IllegalArgumentException("Field '" + name + "' not found on class " + clazz);
    }

    /**
     * Primary ABI: from Lollipop on, the first and most preferred entry of SUPPORTED_ABIS; before
     * that, the single CPU_ABI.
     */
    public static String getCpuAbi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Build.SUPPORTED_ABIS[0];
        } else {
            return Build.CPU_ABI;
        }
    }

    /**
     * Result of generateDeviceId; on success the last two fields are set to empty strings there.
     */
    public static final class DeviceInfo {
        public String deviceId;
        public String deviceId2;
        public String deviceSignature;

        @Override
        public final String toString() {
            // The hash code here is Object's, which tells instances apart in logs.
            return String.format("%s@%s {device id: %s, device id 2: %s, signature: %s}", this.getClass().getSimpleName(), this.hashCode(), this.deviceId, this.deviceId2, this.deviceSignature);
        }
    }

    /**
     * Implementations supply onConfirm; the helpers here invoke it through execute.
     */
    @FunctionalInterface
    public interface DialogCallback {
        void onConfirm();

        /** onConfirm, under the name this class calls. */
        default void execute() {
            onConfirm();
        }
    }

    /**
     * MainActivity's start-up work on the device: the HTTP response cache. Devices without
     * HttpResponseCache throw NoClassDefFoundError, which the caller catches.
     */
    public static void initDevice(Activity activity) {
        installHttpCache(activity);
    }

    /**
     * Writes the HTTP response cache out when MainActivity finishes; the counterpart of initDevice.
     */
    public static void release() {
        flushHttpCache();
    }

    /**
     * Starts the Android TV recommendations service when the setting allows it.
     */
    public static void startServices(Activity activity) {
        // Only an explicit TRUE starts the service; a null setting counts as off.
        if (Boolean.TRUE.equals(AppHolder.instance.getPlayerSettings().getRecommendationsServiceEnabled())) {
            activity.startService(new Intent(activity, UpdateRecommendationsService.class));
        }
    }

    /**
     * After a settings change: the backup service is told the app's data changed.
     */
    public static void onSettingsChanged(Activity activity) {
        notifyBackupChanged(activity);
    }

    /**
     * Applies the app language setting again.
     */
    public static void updateLanguage() {
        App.getInstance().applyConfiguration();
    }

    /**
     * Saves what the main screen shows as a PNG in the app's pictures folder and names the file in
     * a toast. Without a main screen (ControlsOverlay holds none) nothing is saved.
     */
    public static void takeScreenshot() {
        Activity activity = ControlsOverlay.getInstance().activity;
        if (activity == null) {
            Logger.error("Screenshot: no screen to capture");
            return;
        }
        View view = activity.getWindow().getDecorView();
        // A view not yet laid out has zero size, and createBitmap rejects zero dimensions.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            Logger.error("Screenshot: the screen has no size yet");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the window's view hierarchy into the bitmap at full size.
        view.draw(new Canvas(bitmap));
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used then; mkdirs covers a folder not yet created.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        // The millisecond timestamp gives each capture its own file name.
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            showToast(activity, file.getAbsolutePath());
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    /**
     * Opens the support page in a browser; a device without one gets a toast instead. The address
     * is a placeholder.
     */
    public static void openSupport(Context context) {
        try {
            openUrl(context, "https://support.example");
        } catch (ActivityNotFoundException e) {
            showToast(context, "No browser to open the support page");
        }
    }

    /**
     * showMessage and showAlert below only forward to showToast and showDialog.
     */
    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, String title, String message) {
        showDialog(context, title, message);
    }

    public static void showAlert(Context context, int titleResId, int messageResId, boolean postToMainThread) {
        showDialog(context, titleResId, messageResId, postToMainThread);
    }

    public static void showAlert(Context context, String title, String message, boolean postToMainThread) {
        showDialog(context, title, message, postToMainThread);
    }

    /**
     * requirePasswordThen, under the name the drawer menu uses.
     */
    public static void runProtected(Context context, boolean enabled, DialogCallback callback) {
        requirePasswordThen(context, enabled, callback);
    }

    /**
     * Reloads the portal (postActivityTask), under the name the drawer menu uses.
     */
    public static void refresh(MainActivity activity) {
        postActivityTask(activity);
    }

    /**
     * Exit asked for from a remote key: the exit confirmation, whose OK ends the process.
     */
    public static void exitApp(Context context) {
        showExitConfirmation(context);
    }

    // The names the web view, its client and the page's JavaScript objects use.

    public static void runOnUiThread(Context context, Runnable runnable) {
        runOnMainThread(context, runnable);
    }

    public static void post(Context context, Runnable runnable) {
        runOnMainThread(context, runnable);
    }

    /**
     * Same rule as runBlockingOnMainThread: it must not be called from the main thread.
     */
    public static void runOnUiThreadBlocking(SyncAction action) {
        runBlockingOnMainThread(action);
    }

    /** A string of the app's resources. */
    public static String getString(int resId) {
        return App.getAppResources().getString(resId);
    }

    /**
     * Forwards to getFieldValue, which restores the field's accessible flag afterwards.
     */
    public static Object readField(Field field, Object instance) throws IllegalAccessException {
        return getFieldValue(field, instance);
    }

    public static Display getDisplay(Context context) {
        return getDefaultDisplay2(context);
    }

    /**
     * The larger of the real and app-area metrics, from getLargestDisplayMetrics.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return getLargestDisplayMetrics(context);
    }

    public static View getRootView(Activity activity) {
        return getDecorView2(activity);
    }

    @Deprecated
    private static final Pattern durationPattern = Pattern.compile("(?:(\\d+):)?(\\d+):(\\d+)(?:.(\\d+))?");
}
