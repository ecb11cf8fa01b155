/*
 * Turns strings and bytes into lowercase hex digests or Base64 HMACs. The four interface entry
 * points map to SHA-1 over ISO-8859-1 bytes, plain hex of raw bytes, HMAC-SHA256 in Base64, and
 * SHA-256 over UTF-8 bytes. Every digest goes through toHex. Each failure is logged and returned
 * as an empty string rather than thrown.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HashAndMacEncoder implements Hasher {
    @Override
    public final String hash(String data) {
        return sha1Hex(data);
    }

    /**
     * No digest is taken here; the bytes are only hex-encoded, so 20 input bytes give 40
     * characters.
     */
    @Override
    public final String hash(byte[] data) {
        return toHex(data);
    }

    @Override
    public final String hash(String data, String key) {
        return hmacSha256Base64(data, key);
    }

    @Override
    public final String encode(String data) {
        return sha256Hex(data);
    }

    @Override
    public final String sha1Hex(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // Encoding as ISO-8859-1 gives one byte per code point, so a surrogate pair yields a
            // single byte; a char outside that set is encoded as '?' and hashed as such.
            digest.update(text.getBytes("iso-8859-1"));
            return this.toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            Logger.logException(e);
            return "";
        } catch (UnsupportedEncodingException e) {
            Logger.logException(e);
            return "";
        }
    }

    /**
     * On success the result is 64 lowercase hex characters, because SHA-256 yields 32 bytes.
     */
    @Override
    public final String sha256Hex(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(text.getBytes("utf-8"));
            return this.toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            Logger.logException(e);
            return "";
        } catch (UnsupportedEncodingException e) {
            Logger.logException(e);
            return "";
        }
    }

    @Override
    public final String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        byte[] source = bytes;
        int length = bytes.length;

        for(int i = 0; i < length; ++i) {
            // For example 0x0A gives 266, which is "10a" in hex and is trimmed to "0a"; the byte
            // -1 masks to 255, gives "1ff" and is trimmed to "ff".
            byte b = source[i];
            // adding 256 forces a leading digit so each byte yields exactly two hex chars
            builder.append(Integer.toString((b & 255) + 256, 16).substring(1));
        }

        return builder.toString();
    }

    @Override
    public final String hmacSha256Base64(String message, String key) {
        SecretKeySpec keySpec = null;

        try {
            keySpec = new SecretKeySpec(key.getBytes("utf-8"), "HmacSHA256");
        } catch (UnsupportedEncodingException e) {
            Logger.logException(e);
        }

        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(keySpec);
            // If encoding the message fails, this empty array stands in for the HMAC and is what
            // gets Base64-encoded.
            byte[] signature = new byte[0];

            try {
                signature = mac.doFinal(message.getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                Logger.logException(e);
            }

            // Flag 0 is Base64.DEFAULT, which wraps lines, so the 32-byte HMAC comes out as 44
            // characters followed by a newline.
            return new String(Base64.encode(signature, 0), "utf-8");
        } catch (UnsupportedEncodingException e) {
            Logger.logException(e);
            return "";
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            Logger.logException(e);
            return "";
        }
    }
}
