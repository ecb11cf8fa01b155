/*
 * Marks an event for skipping only when it is a lifecycle event (start, resume, pause or stop)
 * without a sampling override and its installation falls outside the sample.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

class SamplingFilter implements EventFilter {

    static final Set<SessionEvent.Type> LIFECYCLE_TYPES = new HashSet<SessionEvent.Type>() {{
        add(SessionEvent.Type.START);
        add(SessionEvent.Type.RESUME);
        add(SessionEvent.Type.PAUSE);
        add(SessionEvent.Type.STOP);
    }};

    final int sampleModulus;

    public SamplingFilter(int sampleModulus) {
        this.sampleModulus = sampleModulus;
    }

    @Override
    public boolean shouldSkip(SessionEvent event) {

        boolean isLifecycleEvent = LIFECYCLE_TYPES.contains(event.type) && (event.metadata.samplingOverride == null);

        // With sampleModulus 10, a hash of 30 gives 0 and is kept, while 23 or -23 give 3 and are
        // skipped. Modulus 1 skips none and modulus 0 throws ArithmeticException.
        boolean isNonSampledEvent = (Math.abs(event.metadata.installationId.hashCode() % sampleModulus)) != 0;

        return isLifecycleEvent && isNonSampledEvent;
    }
}
