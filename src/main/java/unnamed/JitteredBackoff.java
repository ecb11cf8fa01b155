/*
 * Wraps another Backoff and scales each delay it returns by a random factor within jitterPercent
 * of 1.
 */
package unnamed;

import java.util.Random;

class JitteredBackoff implements Backoff {

    final double jitterPercent;
    final Backoff delegate;
    final Random random;

    public JitteredBackoff(Backoff delegate, double jitterPercent) {
        this(delegate, jitterPercent, new Random());
    }

    public JitteredBackoff(Backoff delegate, double jitterPercent, Random random) {
        // A jitterPercent of 0 returns the wrapped delay unchanged, while 1 allows anything from 0
        // up to twice it.
        if (jitterPercent < 0.0 || jitterPercent > 1.0) {
            throw new IllegalArgumentException("jitterPercent must be between 0.0 and 1.0");
        }

        if (delegate == null) {
            throw new NullPointerException("backoff must not be null");
        }

        if (random == null) {
            throw new NullPointerException("random must not be null");
        }

        this.delegate = delegate;
        this.jitterPercent = jitterPercent;
        this.random = random;
    }

    @Override
    public long getDelayMillis(int failures) {
        // For example, jitterPercent 0.1 and a wrapped delay of 1000 ms give a factor in [0.9,
        // 1.1), so the result is 900 to 1099 ms once the cast truncates.
        return (long) (jitterFactor() * delegate.getDelayMillis(failures));
    }

    double jitterFactor() {
        double jitterRange = 2 * jitterPercent;
        return (1 - jitterPercent) + jitterRange * random.nextDouble();
    }
}
