/*
 * Checks the app's signing certificates: each is hashed to SHA-1 Base64 and compared, through the
 * injected Hasher, with a key assembled from keyParts. The constructor obtains hasher by
 * injection, and SettingsBinder.bindSettings is what sets it. verifySignature therefore needs an
 * instance built that way, and any exception inside it, such as one from a missing hasher, yields
 * false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class SignatureVerifier {

    /**
     * Null entries are skipped, and the array order sets the order of the joined key.
     */
    private static final String[] keyParts = {
            "j5kgiRhh",
            null,
            "fY9TT",
            "attF90tk",
            null,
            "k0bWfj7k415a",
            "iTg7sk",
            "78gTTUr1sk",
    };

    protected Hasher hasher;

    public SignatureVerifier() {
        AppHolder.instance.inject(this);
    }

    public static boolean isDebuggable(final Context context) {
        // True when the FLAG_DEBUGGABLE bit is set in the application flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @SuppressLint("PackageManagerGetSignatures")
    private static Signature[] getAppSignatures(Context context) {
        // Starts empty, so a NameNotFoundException still returns an array with nothing to check.
        Signature[] signatures = {};

        try {
            final int flags = PackageManager.GET_SIGNATURES;
            final String packageName = context.getPackageName();
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, flags);
            signatures = packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e);
        }

        return signatures;
    }

    public final boolean verifySignature(final Context context) {
        try {
            // Each certificate's bytes become a SHA-1 Base64 string. The match is decided by
            // comparing the hasher's outputs for both sides, not the raw strings.
            return sb.a((List) sb.a(getAppSignatures(context))
                    .a((se<Signature, byte[]>) Signature::toByteArray)
                    .a((se<byte[], String>) SignatureVerifier::sha1Base64)
                    .a(ry.a()))
                    .a((sg<String>) check -> {
                        // Expected value: non-null parts reversed, parts starting with "k" dropped, joined by "/"
                        final String key = TextUtils.join("/", sb.a(keyParts)
                                .a((sg<String>) part -> part != null)
                                .a((se<String, StringBuilder>) StringBuilder::new)
                                .a((se<StringBuilder, StringBuilder>) StringBuilder::reverse)
                                .a((se<StringBuilder, String>) StringBuilder::toString)
                                .a((sg<String>) part -> !part.startsWith("k"))
                                .a(ry.a()));

                        // Compare hashes
                        return hasher.hash(key.getBytes()).equals(
                                hasher.hash(check.getBytes()));
                    })
                    .c()
                    .c();

        } catch (Exception e) {

            Logger.error(e);

            return false;
        }
    }

    private static String sha1Base64(byte[] data) {
        String result = "";

        try {

            // SHA names SHA-1, whose 20-byte digest encodes to 28 Base64 characters ending in one
            // '=' pad.
            final MessageDigest sha = MessageDigest.getInstance("SHA");

            sha.update(data);

            // Flag 0 is Base64.DEFAULT, which appends a newline, so a SHA-1 result ends in '='
            // plus a newline; both are removed, leaving 27 characters.
            result = Base64.encodeToString(sha.digest(), 0);

            if (result.endsWith("=\n"))
                result = result.substring(0, result.length() - 2);

        } catch (NoSuchAlgorithmException e) {
            Logger.error(e);
        }

        // Empty when SHA-1 is unavailable.
        return result;
    }
}
