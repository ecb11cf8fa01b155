/*
 * Caches per-item layout runs for a span-based list layout. entries holds one Run per item index,
 * starting at firstIndex, recording the span position, the measured width and the offset delta
 * from the previous item. findEdgeSpan walks cached runs backward and findEdgeIndexAt walks them
 * forward; each remeasures and places items through callback, then hands off to extendBackward or
 * extendForward once the cache runs out. prepend and append add runs at either end and keep
 * firstIndex, startIndex and endIndex in step.
 */
package unnamed;

abstract class RunBuffer extends SpanTracker {
   /**
    * Runs are kept in index order; the run at buffer position p belongs to item firstIndex + p.
    */
   protected RingBuffer<Run> entries = new RingBuffer<Run>(64);
   /**
    * Item index of the first cached run, or -1 while nothing is cached.
    */
   protected int firstIndex = -1;

   /**
    * A view measured in findEdgeSpan whose size differed from its cached run, with that size in
    * pendingCount; the next prepend or append uses them instead of measuring again.
    */
   protected Object pendingValue;
   protected int pendingCount;

   @Override
   public final Anchor getAnchor(int index) {
      return getRun(index);
   }

   protected abstract boolean extendForward(int offset, boolean force_fill);

   protected abstract boolean extendBackward(int offset, boolean force_fill);

   /**
    * Only returns firstIndex and changes nothing.
    */
   public final int resetIfEmpty() {
      return firstIndex;
   }

   public final int getLastIndex() {
      // e.g. firstIndex 10 with 5 runs gives 14; an empty cache with firstIndex -1 gives -2.
      return firstIndex + entries.size() - 1;
   }

   public final Run getRun(int index) {
      // Indices outside the cache give null instead of throwing; with firstIndex 10 and 5 runs,
      // only 10 to 14 resolve.
      int pos = index - firstIndex;
      return pos >= 0 && pos < entries.size() ? entries.get(pos) : null;
   }

   @Override
   protected final boolean findEdgeSpan(int offset, boolean force_fill) {
      if (callback.count() == 0) {
         return false;
      }
      if (!force_fill && isNearStart(offset)) {
         return false;
      }
      try {
         if (entries.size() != 0) {
            int y;
            int ps;
            int i;
            // Items are already placed, so the walk continues from the item before startIndex,
            // starting from that item's offset and delta.
            if (startIndex >= 0) {
               y = callback.offsetOf(startIndex);
               ps = getRun(startIndex).delta;
               i = startIndex - 1;
            } else {
               // Integer.MAX_VALUE marks y as not yet known while nothing is placed.
               y = Integer.MAX_VALUE;
               // Find where to start searching for first visible item
               if (pendingIndex != -1) {
                  i = pendingIndex;
               } else {
                  i = 0;
               }
               // With cached indices 10 to 14, a start of 9 keeps the runs and lets extendBackward
               // add item 9, while a start of 5 or 20 drops all runs first.
               if (i > getLastIndex() || i < firstIndex-1) {
                  entries.clear();
                  return extendBackward(offset, force_fill);
               }
               if (i < firstIndex) {
                  return extendBackward(offset, force_fill);
               }
               ps = 0;
            }
            // The local bound is the larger of the callback's first position and the field
            // firstIndex; the field itself is written below as this.firstIndex.
            int firstIndex = Math.max(callback.firstPosition(), this.firstIndex);

            for (; i >= firstIndex; --i) {
               Run run = getRun(i);
               int pos = run.position;
               int r = callback.measure(i, false, item, false);
               // A changed size stops the walk. The buffer is cut relative to item i, firstIndex
               // moves to startIndex, and the measured view and size are stored for the next
               // prepend.
               if (r != run.width) {
                  entries.truncate(i + 1 - this.firstIndex);
                  this.firstIndex = startIndex;
                  pendingValue = item[0];
                  pendingCount = r;
                  break;
               }
               startIndex = i;
               if (endIndex < 0) {
                  endIndex = i;
               }
               // The item is placed at the following item's offset minus that item's delta.
               callback.place(item[0], i, r, pos, y - ps);
               // The walk continues while filling is forced or the start edge is not yet near; a
               // forced fill stops once it places an item in span position 0.
               if (force_fill || !isNearStart(offset)) {
                  y = callback.offsetOf(i);
                  ps = run.delta;
                  if (pos != 0 || !force_fill) {
                     continue;
                  }
               }
               return true;
            }
         }
         // Reached when the cache is empty, the walk passed its front, or a size change broke the
         // loop.
         return extendBackward(offset, force_fill);
      } finally {
         // Every exit, including after extendBackward returns, clears the shared measurement slot
         // and any pending view left unused.
         item[0] = null;
         pendingValue = null;
      }
   }

   /**
    * Finds the last cached run whose position equals the argument, or the last run if none does.
    * It takes that run's width plus margin, negated when reversed, and subtracts the delta of
    * every later run. e.g. positions 0,1,2 with deltas -,30,40 and a search for 0 give width0 +
    * margin - 70.
    */
   private int computeOffset(int index) {
      int i = getLastIndex();
      for (; i >= firstIndex; i--) {
         if (getRun(i).position == index) break;
      }
      if (i < firstIndex) {
         // this item is not in list
         i = getLastIndex();
      }
      int y;
      if (isReverse()) {
         y = -getRun(i).width - margin;
      } else {
         y = getRun(i).width + margin;
      }
      for (i++; i <= getLastIndex(); i++) {
         y -= getRun(i).delta;
      }
      return y;
   }

   protected final int prepend(int index, int what, int off_y) {
      // Prepending is allowed only when nothing is placed, or when the placed range starts at the
      // cache front right after index; e.g. startIndex = firstIndex = 7 accepts 6.
      if (startIndex >= 0 && (startIndex != firstIndex || startIndex != index + 1)) {
         throw new IllegalStateException();
      }

      // The previous first run; its delta is set below to its distance from the new item.
      Run lastep = firstIndex >= 0 ? getRun(firstIndex) : null;
      int lasty = callback.offsetOf(firstIndex);

      Run run = new Run(what, 0);
      entries.addFirst(run);

      int height;
      Object view;
      // Reuses the view and size saved by a size mismatch in findEdgeSpan instead of measuring
      // again.
      if (pendingValue != null) {
         run.width = height = pendingCount;
         view = pendingValue;
         pendingValue = null;
      } else {
         height = run.width = callback.measure(index, false, item, false);
         view = item[0];
      }

      firstIndex = startIndex = index;
      if (endIndex < 0) endIndex = index;

      // off_y arrives as the following item's offset and moves by this item's width: forward when
      // reversed, back otherwise; e.g. 500 with width 120 gives 380.
      if (reverse) {
         off_y += run.width;
      } else {
         off_y -= run.width;
      }

      if (lastep != null) {
         // With the old first item at 500 and the new one at 380, the old run's delta becomes 120.
         lastep.delta = lasty - off_y;
      }
      callback.place(view, index, height, run.position, off_y);
      return height;
   }

   @Override
   protected final boolean findEdgeIndexAt(int offset, boolean force_fill) {
      if (callback.count() == 0) {
         return false;
      }
      if (!force_fill && isNearEnd(offset)) {
         return false;
      }

      try {
         if (entries.size() != 0) {
            int count = callback.count();
            int y;
            int i;
            // Items are placed, so the walk continues after endIndex, starting from its offset.
            if (endIndex >= 0) {
               i = endIndex + 1;
               y = callback.offsetOf(endIndex);
            } else {
               if (pendingIndex != -1) {
                  i = pendingIndex;
               } else {
                  i = 0;
               }
               // This mirrors findEdgeSpan at the back. A start just past the last run keeps the
               // cache for extendForward; any start further out clears it.
               if (i > getLastIndex() + 1 || i < firstIndex) {
                  entries.clear();
                  return extendForward(offset, force_fill);
               }
               if (i > getLastIndex()) {
                  return extendForward(offset, force_fill);
               }
               // y is unknown until the first item is placed, and deltas are added only once it is
               // known.
               y = Integer.MAX_VALUE;
            }

            int lastIndex = getLastIndex();
            for (; i < count && i <= lastIndex; i++) {
               Run run = getRun(i);
               if (y != Integer.MAX_VALUE) {
                  y += run.delta;
               }
               int pos = run.position;
               int h = callback.measure(i, true, item, false);
               // Size changed: drop the cached runs after this one
               if (h != run.width) {
                  entries.removeLast(lastIndex - i);
                  run.width = h;
                  // The loop ends after this item, so the items after it come from extendForward.
                  lastIndex = i;
               }

               endIndex = i;
               if (startIndex < 0) {
                  startIndex = i;
               }
               callback.place(item[0], i, h, pos, y);
               if (force_fill || !isNearEnd(offset)) {
                  // The first placed item fixes y at its reported offset, and later deltas build
                  // on that value.
                  if (y == Integer.MAX_VALUE) {
                     y = callback.offsetOf(i);
                  }
                  // A forced fill stops after placing an item in the last span position.
                  if (pos != spanCount-1 || !force_fill) {
                     continue;
                  }
               }
               return true;
            }
         }
         return extendForward(offset, force_fill);
      } finally {
         item[0] = null;
         pendingValue = null;
      }
   }

   protected final int append(int index, int what, int off_y) {
      // Appending requires the placed range, if any, to end at the cache's last run right before
      // index; e.g. endIndex 14 as the last index accepts 15.
      if (endIndex >= 0 && (endIndex != getLastIndex() || endIndex != index - 1)) {
         throw new IllegalStateException();
      }

      int delta;
      // delta is the gap from the last placed item. When nothing is placed but index extends the
      // cache, computeOffset supplies it; otherwise it is 0.
      if (endIndex >= 0) {
         delta = off_y - callback.offsetOf(endIndex);
      } else if (entries.size() > 0 && index == getLastIndex() + 1) {
         delta = computeOffset(what);
      } else {
         delta = 0;
      }

      Run run = new Run(what, delta);
      entries.addLast(run);

      int height;
      Object view;
      if (pendingValue != null) {
         run.width = height = pendingCount;
         view = pendingValue;
         pendingValue = null;
      } else {
         height = run.width = callback.measure(index, true, item, false);
         view = item[0];
      }

      // The first run sets all three indices. A run added after cached but unplaced runs starts
      // the placed range; otherwise the range grows by one.
      if (entries.size() == 1) {
         endIndex = startIndex = firstIndex = index;
      } else if (endIndex < 0) {
         startIndex = endIndex = index;
      } else {
         endIndex++;
      }
      callback.place(view, index, height, run.position, off_y);
      return height;
   }

   @Override
   public final IntQueue[] collectSpans(int start, int end) {
      for (int i = 0; i < spanCount; i++) {
         spans[i].clear();
      }
      if (start >= 0) {
         while (start <= end) {
            IntQueue span = spans[getRun(start).position];
            if (span.size() > 0 && span.get(span.size()-1) == start-1) {
               span.removeLast();
               span.add(start);
            } else {
               span.add(start);
               span.add(start);
            }
            start++;
         }
      }
      return spans;
   }

   @Override
   public final void onItemsRemoved(int count) {
      super.onItemsRemoved(count);
      entries.removeLast(getLastIndex()-count+1);
      if (entries.size() == 0) {
         firstIndex = -1;
      }
   }

   /**
    * Cached layout of one item: the position handed to Anchor, the offset delta from the previous
    * item, and the measured width, which is 0 until measured.
    */
   public static final class Run extends Anchor {
      public int delta;
      public int width;

      public Run(int index, int delta) {
         super(index);
         this.delta = delta;
         this.width = 0;
      }
   }
}
