package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Serial numbers for new profiles.
 */
public final class Mag256Profiles {
    private Mag256Profiles() {
    }

    /**
     * A 13-digit serial number derived from the device's Android id, so every profile of a device
     * gets the same one.
     */
    public static String generateSerialNumber(Context context) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(DeviceUtils.getAndroidId(context)).getBytes(StandardCharsets.UTF_8));
            return String.format("%013d", new BigInteger(1, hash).mod(BigInteger.TEN.pow(13)));
        } catch (NoSuchAlgorithmException e) {
            Logger.error(e);
            return "0000000000000";
        }
    }
}
