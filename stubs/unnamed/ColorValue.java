package unnamed;

/**
 * Stands in for the AppBrain ad SDK's colour value (SDK not served): UiThreads keeps two of them,
 * made from an int, and reads nothing back.
 */
public final class ColorValue {
    public ColorValue(int value) {
    }
}
