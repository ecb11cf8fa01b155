/*
 * Keeps an ordered list of integer properties whose values sit in a parallel array, and checks
 * that the values never decrease along the list. Each IntArrayProperty reads and writes its own
 * slot of the owning list's values by index. validateProperties walks those slots in list order.
 * Subclasses supply the parallax factor.
 */
package unnamed;

import android.util.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PropertyList<PropertyT extends Property> {
    public final List<PropertyT> properties = new ArrayList<>();
    /**
     * Read-only view of properties; later additions to properties show through it.
     */
    final List<PropertyT> unmodifiableProperties = Collections.unmodifiableList(this.properties);
    /**
     * Slot i holds the value of properties.get(i); with four slots, a fifth property's index has
     * no slot.
     */
    public int[] values = new int[4];
    private float[] positions = new float[4];
    public final List<KeyframeInterpolator> layers = new ArrayList<>(4);

    public abstract float getParallaxFactor();

    static final class IndexedPropertyEntry extends PropertyHolder<IntArrayProperty> {
        int index;
        float factor;
    }

    /**
     * Its index field must be set to its position in the owning list's properties before get or
     * set is used.
     */
    public static final class IntArrayProperty extends Property {
        int index;

        @Override
        public final Object get(Object object) {
            var list = (PropertyList<IntArrayProperty>) object;
            int index = this.index;
            return list.values[index];
        }

        @Override
        public final void set(Object object, Object value) {
            var list = (PropertyList<IntArrayProperty>) object;
            int index = this.index;
            int propertyValue = (int) value;
            // Writing at or past the property count throws even when the values array has room,
            // for example index 2 when there are two properties.
            if (index >= list.properties.size()) {
                throw new ArrayIndexOutOfBoundsException();
            } else {
                list.values[index] = propertyValue;
            }
        }

        protected IntArrayProperty() {
            super((Class) null, (String) null);
        }
    }

    /**
     * Plain holder for one property-like value; IndexedPropertyEntry adds the slot index and a
     * factor.
     */
    public static class PropertyHolder<PropertyT> {
        PropertyT value;
    }

    // Values must not decrease from one property to the next.
    public final void validateProperties() throws IllegalStateException {
        // With zero or one property there is no pair to compare, so the check passes.
        if (this.properties.size() < 2) {
            return;
        }

        int previous = this.values[0];

        // Example: values 0, 5, 3 pass at i = 1 and throw at i = 2, because 3 is below 5; equal
        // neighbours such as 5, 5 pass.
        for (int i = 1; i < this.properties.size(); i++) {
            int current = this.values[i];
            if (current < previous) {
                throw new IllegalStateException(String.format("Parallax Property[%d]\"%s\" is " +
                                "smaller than " +
                                "Property[%d]\"%s\"", i, this.properties.get(i).getName(), i - 1,
                        this.properties.get(i - 1).getName()));
            }
            // Integer.MIN_VALUE marks the UNKNOWN_BEFORE value, and Integer.MAX_VALUE marks
            // UNKNOWN_AFTER (as KeyframeInterpolator reads them).
            if (previous == Integer.MIN_VALUE && current == Integer.MAX_VALUE) {
                throw new IllegalStateException(String.format("Parallax Property[%d]\"%s\" is " +
                                "UNKNOWN_BEFORE and Property[%d]\"%s\" is UNKNOWN_AFTER", i - 1,
                        this.properties.get(i - 1).getName(), i, this.properties.get(i).getName()));
            }

            // Each value is compared only with its direct neighbour, and checking every adjacent
            // pair in turn covers the whole list.
            previous = current;
        }
    }
}
