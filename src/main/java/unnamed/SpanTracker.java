/*
 * Tracks the contiguous range of adapter indices that are laid out, from startIndex to endIndex,
 * with both set to -1 when the range is empty. It hands size lookups, item removal and span
 * placement to a SpanCallback. Subclasses supply the edge searches and span collection, and create
 * picks LinearLayoutHelper for one span or MultiSpanLayoutHelper otherwise. The reverse flag swaps
 * which stored edge the find and near-edge checks use, and it flips the direction in which offsets
 * grow. A callback has to be set before the remove and layout methods reach it.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;

import java.util.Arrays;

abstract public class SpanTracker {
    protected SpanRow[] spans;
    protected SpanCallback callback;
    protected int margin;
    protected boolean reverse;
    /**
     * Single-slot out parameter: findCachedSize fills slot 0, and layoutSpans passes that object
     * straight to setSpan.
     */
    Object[] outHolder = new Object[1];
    protected int startIndex;
    protected int endIndex;
    protected int pendingIndex;
    protected int spanCount;

    SpanTracker() {
        // All three indices start at -1, meaning nothing is laid out and nothing is pending.
        startIndex = pendingIndex = endIndex = -1;
    }

    abstract public Anchor getAnchor(int position);
    static public SpanTracker create(int spanCount) {
        SpanTracker st;
        // Only the multi-span branch calls setSpanCount here.
        if (spanCount == 1) {
            st = new LinearLayoutHelper();
        } else {
            st = new MultiSpanLayoutHelper();
            st.setSpanCount(spanCount);
        }
        return st;
    }
    public void prepareLayout(int startPosition, int pendingIndex,
            RecyclerView.LayoutManager.a state) {
    }

    public final void setMargin(int margin) {
        this.margin = margin;
    }

    public final void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public final boolean isReverse() {
        return reverse;
    }

    public final void setCallback(SpanCallback mgr) {
        callback = mgr;
    }

    public final void setPendingIndex(int index) {
        pendingIndex = index;
    }

    public final int getSpanCount() {
        return spanCount;
    }

    /**
     * Counts of zero or less are rejected. An unchanged count keeps the existing rows, and any
     * other count replaces every SpanRow with a new one.
     */
    final void setSpanCount(int spanCount) {
        if (spanCount <= 0) {
            throw new IllegalArgumentException();
        }
        if (this.spanCount == spanCount) {
            return;
        }
        this.spanCount = spanCount;
        spans = new SpanRow[this.spanCount];
        for (int i = 0; i < this.spanCount; i++) {
            spans[i] = new SpanRow();
        }
    }

    abstract protected int findSpanEdge(boolean log, int startPos, int[] outFlags);
    abstract protected int findEdgeIndex(boolean log, int startPos, int[] outFlags);
    abstract protected boolean findEdgeIndexAt(int at, boolean append);
    abstract protected boolean findEdgeSpan(int at, boolean append);

    public final int getStartIndex() {
        return startIndex;
    }

    public final int getEndIndex() {
        return endIndex;
    }

    public final void reset() {
        startIndex = endIndex = -1;
    }

    public void onItemsRemoved(int index) {
        // Nothing changes for a negative index or an empty range.
        if (index < 0 || endIndex < 0) {
            return;
        }
        // Removals past the end leave the range alone, and earlier removals clip it. With a range
        // of 3..8, removing 5 gives 3..4, while removing 2 gives 3..1, which resets the range and
        // sets pendingIndex to 2.
        if (endIndex >= index) {
            endIndex = index - 1;
        }
        resetIfEmpty();
        if (startIndex < 0) {
            pendingIndex = index;
        }
    }

    public final int getAnchorPosition(int edgeIndex) {
        Anchor anchor = getAnchor(edgeIndex);
        return anchor == null ? -1 : anchor.position;
    }

    public final int findStartIndex(boolean log, int[] outFlags) {
        // In reverse the stored end index is the visual start, so the two stored edges are swapped
        // before the subclass search.
        return findSpanEdge(log, reverse ? endIndex : startIndex, outFlags);
    }

    public final int findEndIndex(boolean log, int[] outFlags) {
        return findEdgeIndex(log, reverse ? startIndex : endIndex, outFlags);
    }

    protected final boolean isNearEnd(int threshold) {
        if (endIndex < 0) {
            return false;
        }
        // Margin widens each check. Going forward with threshold 100 and margin 10, an end edge of
        // 90 already counts as near.
        return reverse ? (findStartIndex(true, null) <= threshold + margin)
                : (findEndIndex(false, null) >= threshold - margin);
    }

    protected final boolean isNearStart(int threshold) {
        if (endIndex < 0) {
            return false;
        }
        return reverse ? (findEndIndex(false, null) >= threshold - margin)
                : (findStartIndex(true, null) <= threshold + margin);
    }

    public final SpanRow[] getSpans() {
        return collectSpans(startIndex, endIndex);
    }

    abstract public SpanRow[] collectSpans(int startIndex, int endIndex);


    public final boolean hasSpanAfter() {
        // The extreme int acts as an unbounded position with append true, while trimStart passes a
        // real index with append false to the same method.
        return findEdgeSpan(reverse ? Integer.MIN_VALUE : Integer.MAX_VALUE, true);
    }

    public final void trimStart(int index) {
        findEdgeSpan(index, false);
    }

    public final boolean hasSpanBefore() {
        return findEdgeIndexAt(reverse ? Integer.MAX_VALUE : Integer.MIN_VALUE, true);
    }

    public final void trimEnd(int index) {
        findEdgeIndexAt(index, false);
    }

    public final void removeEndSpans(int adapterIndex, int padding) {
        // Walks endIndex down and removes items above adapterIndex while the callback size passes
        // padding (at least padding going forward, at most padding in reverse). The decrement runs
        // only after a removal, so endIndex stops on the first item that is kept.
        for (; endIndex >= startIndex; endIndex--) {
            if (endIndex > adapterIndex && (reverse ? callback.getSize(endIndex) <= padding
                    : callback.getSize(endIndex) >= padding)) {
                callback.removeItem(endIndex);
            } else {
                break;
            }
        }
        resetIfEmpty();
    }

    public final void removeStartSpans(int adapterIndex, int padding) {
        // Walks startIndex up under the same scheme, adding the item's margin going forward or
        // subtracting it in reverse. With size 40, margin 8 and padding 50, forward gives 48 <=
        // 50, so the item is removed.
        for (; endIndex >= startIndex; startIndex++) {
            if (startIndex < adapterIndex) {
                int margin = callback.getMargin(startIndex);
                if (reverse ? (callback.getSize(startIndex) - margin >= padding)
                        : (callback.getSize(startIndex) + margin <= padding)) {
                    callback.removeItem(startIndex);
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        resetIfEmpty();
    }

    private void resetIfEmpty() {
        // Removing every item leaves endIndex one below startIndex, which this turns back into
        // -1/-1.
        if (endIndex < startIndex) {
            reset();
        }
    }

    // Places the given sorted positions that lie outside the current range after the end and before the start.
    public final void layoutSpans(int[] itemPositions, int position, SparseIntArray spanCounts) {
        // A local copy lets the loops walk through positions without moving the tracked range.
        int endIndex = this.endIndex;
        // Searches only the first position entries. When the end index is found, or the range is
        // empty (idx is 0), nothing is appended. Otherwise -idx-1 is the first entry after the
        // end.
        int idx = endIndex >= 0 ? Arrays.binarySearch(itemPositions, 0, position, endIndex) : 0;
        if (idx < 0) {
            // The first appended item goes one margin past the current end item's size plus its
            // own margin, or the mirror of that in reverse.
            int posOffset = reverse ? (callback.getSize(endIndex) - callback.getMargin(endIndex)
                    - margin) : (callback.getSize(endIndex) + callback.getMargin(endIndex)
                    + margin);
            for (idx = -idx - 1; idx < position; idx++) {
                endIndex = itemPositions[idx];
                // A missing key gives 0 from SparseIntArray, and negative counts are clamped to 0
                // below.
                int spanCount = spanCounts.get(endIndex);
                int size = callback.findCachedSize(endIndex, true, outHolder, true);
                callback.setSpan(outHolder[0], endIndex, size, spanCount < 0 ? 0 : spanCount,
                        posOffset);
                if (reverse) {
                    posOffset = posOffset - size - margin;
                } else {
                    posOffset += size + margin;
                }
            }
        }
        // Reuses the local as the start edge for the pass that prepends.
        endIndex = this.startIndex;
        idx = endIndex >= 0 ? Arrays.binarySearch(itemPositions, 0, position, endIndex) : 0;
        if (idx < 0) {
            int posOffset = callback.getSize(endIndex);
            // -idx-2 is the last entry below startIndex. With entries {2,5,9,12}, position 4 and
            // start 6, the search returns -3, so 5 and then 2 are placed.
            for (idx = -idx - 2; idx >= 0; idx--) {
                endIndex = itemPositions[idx];
                int spanCount = spanCounts.get(endIndex);
                int size = callback.findCachedSize(endIndex, false, outHolder, true);
                // Unlike appending, the offset moves before setSpan, so each item is placed by its
                // own size ahead of the previous one.
                if (reverse) {
                    posOffset = posOffset + margin + size;
                } else {
                    posOffset = posOffset - margin - size;
                }
                callback.setSpan(outHolder[0], endIndex, size, spanCount < 0 ? 0 : spanCount,
                        posOffset);
            }
        }
    }

    /**
     * The operations the tracker calls to measure, place and remove items by adapter index.
     */
    static public interface SpanCallback {
        int findCachedSize(int pos, boolean next, Object[] save, boolean useCached);
        void setSpan(Object span, int position, int size, int spanCount,
                int offset);
        void removeItem(int adapterIndex);
        int getSize(int index);
        int getMargin(int index);
        int getCount();
        int getTotalCount();
    }

    /**
     * Holds an adapter position, and getAnchorPosition maps a null anchor to -1.
     */
    static public class Anchor {
        public int position;

        public Anchor(int position) {
            this.position = position;
        }
    }
}
