package unnamed;

/**
 * Injects dependencies into {@link SignatureVerifier}
 */
public final class SettingsBinder {

    /**
     * Sets the hasher used by the verifier
     */
    public static void bindSettings(final SignatureVerifier signature, final Hasher hasher) {
        // Must run before SignatureVerifier.verifySignature, which dereferences this field.
        signature.hasher = hasher;
    }

}
