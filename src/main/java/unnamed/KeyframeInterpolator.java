/*
 * Turns the current values in a PropertyList into a progress value from 0 to 1 along a chain of
 * keyframe markers. getProgress finds the segment between two markers that the current values fall
 * in and computes a fraction inside it. interpolate then rescales that fraction into the overall
 * range, weighting segments by offsets and spans when these fit the keyframe count, and equally
 * otherwise. All lists start empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeInterpolator {
    public final List<PropertyList.PropertyHolder> keyframes;
    /**
     * interpolate treats these as segment lengths only when there are exactly keyframe count minus
     * one of them.
     */
    final List<Float> offsets;
    /**
     * interpolate reads these as running totals of offsets: the last element is the full length,
     * and element k-2 is the length before segment k-1.
     */
    final List<Float> spans;

    public final List<Object> tags;

    public abstract float getProgress(PropertyList properties);

    KeyframeInterpolator() {
        this.keyframes = new ArrayList(2);
        this.offsets = new ArrayList(2);
        this.spans = new ArrayList(2);
        this.tags = new ArrayList(4);
    }

    /**
     * keyframeIndex is the keyframe that ends the segment, starting at 1. With fewer than three
     * keyframes there is only one segment, so the fraction is returned unchanged.
     */
    final float interpolate(float inter, int keyframeIndex) {
        float progress = inter;
        int keyframeCount = this.keyframes.size();
        if (keyframeCount >= 3) {
            if (this.offsets.size() == keyframeCount - 1) {
                // Weighted example: offsets [2, 6], spans [2, 8], index 2, inter 0.5 gives 0.5*6/8
                // + 2/8 = 0.625.
                float spanSum = ((Float) this.spans.get(this.spans.size() - 1)).floatValue();
                progress = (progress * ((Float) this.offsets.get(keyframeIndex - 1)).floatValue()) / spanSum;
                if (keyframeIndex >= 2) {
                    progress += ((Float) this.spans.get(keyframeIndex - 2)).floatValue() / spanSum;
                }
            } else {
                // Equal-segment example: 3 keyframes, index 2, inter 0.5 gives 0.5/2 + 1/2 = 0.75.
                progress /= (float) (keyframeCount - 1);
                if (keyframeIndex >= 2) {
                    progress += ((float) (keyframeIndex - 1)) / ((float) (keyframeCount - 1));
                }
            }
        }
        return progress;
    }

    public static final class MarkerInterpolator extends KeyframeInterpolator {
        MarkerInterpolator() {
        }

        @Override
        public final float getProgress(PropertyList properties) {
            int i = 0;
            int previousIndex = 0;
            int previousValue = 0;
            int previousLower = 0;
            while (i < this.keyframes.size()) {
                PropertyList.IndexedPropertyEntry keyframePropertyEntry = (PropertyList.IndexedPropertyEntry) this.keyframes.get(i);
                int index = ((PropertyList.IntArrayProperty) keyframePropertyEntry.value).index;
                int value;
                // A nonzero factor shifts the marker by the parallax factor times factor, rounded
                // to an int.
                if (keyframePropertyEntry.factor == 0.0F) {
                    value = keyframePropertyEntry.index;
                } else {
                    value = keyframePropertyEntry.index + Math.round(properties.getParallaxFactor() * keyframePropertyEntry.factor);
                }
                int lower = properties.values[index];

                if (i == 0) {
                    // A value still at or above the first marker means progress has not begun.
                    if (lower >= value) {
                        return 0.0f;
                    }
                } else {
                    // Markers on the same slot must not rise; a later marker above its predecessor
                    // throws.
                    if (previousIndex == index && previousValue < value) {
                        throw new IllegalStateException("marker value of same variable must be descendant order");
                    }
                    // An unset value ends the progress at the previous marker
                    if (lower == Integer.MAX_VALUE) {
                        return interpolate((previousValue - previousLower) / properties.getParallaxFactor(), i);
                    }
                    if (lower >= value) {
                        float progress;
                        if (previousIndex == index) {
                            // Same slot: the position is linear between the two markers. For
                            // example, previous 100, this 40 and current 70 give 30/60 = 0.5.
                            progress = ((float) (previousValue - lower)) / (previousValue - value);
                        } else if (previousLower != Integer.MIN_VALUE) {
                            // Different slot: the previous marker is shifted by how far this
                            // slot's value differs from the previous slot's, which puts both
                            // markers on this slot's scale.
                            int upper = previousValue + (lower - previousLower);
                            progress = ((float) (upper - lower)) / (upper - value);
                        } else {
                            // The fraction falls from 1 to 0 as the current value rises from the
                            // marker to the marker plus one parallax factor.
                            progress = 1.0f - (lower - value) / properties.getParallaxFactor();
                        }
                        return interpolate(progress, i);
                    }
                }
                i++;
                previousValue = value;
                previousIndex = index;
                previousLower = lower;
            }
            return 1.0f;
        }
    }
}
