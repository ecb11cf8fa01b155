/*
 * Static helpers drawing from one shared Random; nextIndex needs a positive bound.
 */
package unnamed;

import java.util.Random;

public final class RandomUtil {
    private static final Random RANDOM = new Random();

    public static int nextIndex(int bound) {
        return RANDOM.nextInt(bound);
    }

    public static boolean nextBoolean() {
        return RANDOM.nextBoolean();
    }
}
