/*
 * Fills a RunBuffer with runs spread over slotCount slots: extendForward appends after highIndex
 * and extendBackward prepends before lowIndex. Both cycle through the slots, filling each one up
 * to a shared limit before moving on and starting a new round after the last slot. computeOffset
 * and findMaxPosition give a slot's end and start edge, with their roles swapped when reversed is
 * set. MIN_VALUE and MAX_VALUE mean the slot has no run. nextValueAt and previousValueAt return
 * the extreme edge over one run per slot change, and the extend methods use that as the limit once
 * findBoundary has found where a slot cycle restarts.
 */
package unnamed;

final class SearchCursor extends RunBuffer {

  /**
   * Forward, this gives the end edge (position plus width) of the run of that slot nearest
   * highIndex; reversed, it gives the position of the one nearest lowIndex. Positions are rebuilt
   * from a single positionAt call by adding or subtracting each run's delta, its distance from the
   * run before it. MIN_VALUE means the buffer is empty or no run has that slot.
   */
  private int computeOffset(int index) {
    if (lowIndex < 0) return Integer.MIN_VALUE;

    if (reversed) {
      int offset = offsets.positionAt(lowIndex);
      Run run = getRun(lowIndex);

      if (run.slot == index) return offset;

      for (int i = lowIndex + 1; i <= getLastIndex(); i++) {
        run = getRun(i);
        offset += run.delta;
        if (run.slot == index) return offset;
      }

      return Integer.MIN_VALUE;
    }

    int offset = offsets.positionAt(highIndex);
    Run run = getRun(highIndex);

    if (run.slot == index) return offset + run.width;

    for (int i = highIndex - 1; i >= resetIfEmpty(); i--) {
      // The delta belongs to the run just passed, so it is subtracted before stepping down to get
      // run i's position.
      offset -= run.delta;
      run = getRun(i);
      if (run.slot == index) return offset + run.width;
    }

    return Integer.MIN_VALUE;
  }

  /**
   * Mirror of computeOffset. Forward, it returns the position of the first run of the slot
   * scanning up from lowIndex; reversed, it returns position minus width of the run nearest
   * highIndex. MAX_VALUE marks no such run.
   */
  private int findMaxPosition(int slot) {
    if (lowIndex < 0) return Integer.MAX_VALUE;

    if (!reversed) {
      int offset = offsets.positionAt(lowIndex);
      Run run = getRun(lowIndex);

      if (run.slot == slot) return offset;

      for (int i = lowIndex + 1; i <= getLastIndex(); i++) {
        run = getRun(i);
        offset += run.delta;
        if (run.slot == slot) return offset;
      }

      return Integer.MAX_VALUE;
    }

    int offset = offsets.positionAt(highIndex);
    Run run = getRun(highIndex);

    if (run.slot == slot) return offset - run.width;

    for (int i = highIndex - 1; i >= resetIfEmpty(); i--) {
      offset -= run.delta;
      run = getRun(i);
      if (run.slot == slot) return offset - run.width;
    }

    return Integer.MAX_VALUE;
  }

  @Override
  public final int nextValueAt(boolean includeWidth, int idx, int[] indices) {
    // From run idx it visits neighbours (up to highIndex when reversed, down to lowIndex
    // otherwise) until slotCount slot changes are counted. It keeps the largest value when
    // includeWidth is true, else the smallest; forward values add offsets.inset. Example,
    // reversed: slot 0 at 100, then slot 1 with delta 10 (110), then slot 2 with delta -5 (105);
    // true returns 110, with indices {1, idx+1}.
    int offset = offsets.positionAt(idx);
    Run run = getRun(idx);
    // count counts slot changes between consecutive runs, not distinct slots, so slots 0,1,0
    // already reach a count of 3.
    int count = 1;

    int curIndexSlot = run.slot;
    int curOffsetIndex = idx;
    int curOffset;
    int curIndexSlot2;

    if (reversed) {
      curOffset = offset;
      curIndexSlot2 = curIndexSlot;

      for (int i = idx + 1; count < slotCount && i <= highIndex; i++) {
        run = getRun(i);
        offset += run.delta;

        if (run.slot != curIndexSlot) {
          curIndexSlot = run.slot;
          ++count;

          if (includeWidth ? offset > curOffset : offset < curOffset) {
            curOffset = offset;
            curOffsetIndex = i;
            curIndexSlot2 = curIndexSlot;
          }
        }
      }
    } else {
      curOffset = offsets.inset(idx) + offset;
      curIndexSlot2 = curIndexSlot;

      for (int k = idx - 1; count < slotCount && k >= lowIndex; k--) {
        offset -= run.delta;
        run = getRun(k);

        if (run.slot != curIndexSlot) {
          curIndexSlot = run.slot;
          ++count;
          int candidate = offsets.inset(k) + offset;

          if (includeWidth ? candidate > curOffset : candidate < curOffset) {
            curIndexSlot2 = curIndexSlot;
            curOffsetIndex = k;
            curOffset = candidate;
          }
        }
      }
    }

    if (indices != null) {
      indices[0] = curIndexSlot2;
      indices[1] = curOffsetIndex;
    }

    return curOffset;
  }

  @Override
  public final int previousValueAt(boolean includeWidth, int idx, int[] indices) {
    // Same scan as nextValueAt with the directions swapped. Reversed walks down to lowIndex using
    // position minus inset; forward walks up to highIndex using raw positions.
    int offset = offsets.positionAt(idx);
    Run run = getRun(idx);

    int count = 1;
    int curIndexSlot = run.slot;
    int curOffset;
    int curIndexSlot2;

    if (reversed) {
      curOffset = offset - offsets.inset(idx);
      curIndexSlot2 = curIndexSlot;
      int curOffsetIndex = idx;
      int k = idx - 1;

      while (count < slotCount && k >= lowIndex) {
        offset -= run.delta;
        run = getRun(k);

        if (run.slot != curIndexSlot) {
          curIndexSlot = run.slot;
          ++count;
          int candidate = offset - offsets.inset(k);

          if (includeWidth ? candidate > curOffset : candidate < curOffset) {
            curIndexSlot2 = curIndexSlot;
            curOffsetIndex = k;
            curOffset = candidate;
          }
        }

        --k;
      }

      // idx is reused to carry the chosen run's index into indices[1].
      idx = curOffsetIndex;
    } else {
      curOffset = offset;
      curIndexSlot2 = curIndexSlot;

      for (int i = idx + 1; count < slotCount && i <= highIndex; i++) {
        run = getRun(i);
        offset += run.delta;

        if (run.slot != curIndexSlot) {
          curIndexSlot = run.slot;
          ++count;

          if (includeWidth ? offset > curOffset : offset < curOffset) {
            curOffset = offset;
            idx = i;
            curIndexSlot2 = curIndexSlot;
          }
        }
      }
    }

    if (indices != null) {
      indices[0] = curIndexSlot2;
      indices[1] = idx;
    }

    return curOffset;
  }

  // Returns the index where the slot order wraps around (last slot next to slot 0), or -1.
  private int findBoundary(boolean reversedDirection) {
    boolean foundFirst = false;
    int loopStart;

    // The first run of slot 0 arms the search, and any later run of the last slot is returned even
    // if other slots lie between. Forward with lowIndex 0, slots [0,1,2,0,1] and slotCount 3
    // return 3.
    if (reversedDirection) {
      loopStart = highIndex;

      while (loopStart >= lowIndex) {
        Run run = getRun(loopStart);
        int curIndexSlot = run.slot;

        if (curIndexSlot == 0) {
          foundFirst = true;
          --loopStart;
        } else if (foundFirst && curIndexSlot == slotCount - 1) return loopStart;
        else --loopStart;
      }
      return -1;
    }

    loopStart = lowIndex;

    while (loopStart <= highIndex) {
      Run run = getRun(loopStart);
      int curIndexSlot = run.slot;

      if (curIndexSlot == slotCount - 1) {
        foundFirst = true;
        loopStart++;
      } else if (foundFirst && curIndexSlot == 0) return loopStart;
      else ++loopStart;
    }

    return -1;
  }

  @Override
  protected final boolean extendForward(int index, boolean loadAll) {
    // Returns whether any run was appended. Each pass of the outer loop fills one slot in
    // increasing order, and after the last slot a new limit starts another round unless loadAll is
    // set. It always stops when pos reaches offsets.count(), and without loadAll it also stops
    // once isExhausted(index) holds.
    int last = offsets.count();
    int pos;
    int seenSlot;
    int seem;
    boolean bounded;

    if (highIndex >= 0) {
      // Only extends from the buffer's last index; otherwise it reports nothing added.
      if (highIndex < getLastIndex()) return false;
      pos = highIndex + 1;
      seenSlot = getRun(highIndex).slot;

      int boundary = findBoundary(true);

      // With no slot cycle restart buffered, the limit is taken from the first slot whose edge is
      // set.
      if (boundary < 0) {
        seem = Integer.MIN_VALUE;
        for (int slot = 0; slot < slotCount; slot++) {
          if (reversed) seem = findMaxPosition(slot);
          else seem = computeOffset(slot);

          if (seem != Integer.MIN_VALUE) break;
        }
      } else {
        seem = reversed ? previousValueAt(false, boundary, null) : nextValueAt(true, boundary, null);
      }

      // If the last run's slot already reaches the limit, filling continues at the next slot;
      // passing the final slot starts a new round with a recomputed limit.
      if (reversed ? findMaxPosition(seenSlot) <= seem : computeOffset(seenSlot) >= seem) {
        if (++seenSlot == slotCount) {
          seem = reversed ? previousValue(false, null) : nextValue(true, null);
          seenSlot = 0;
        }
      }

      bounded = true;
    } else {
      // Empty range: filling starts at startCursor (or 0) in the slot after the last buffered run,
      // or in pos modulo slotCount; for example, startCursor 7 with 3 slots starts in slot 1.
      if (startCursor != -1) pos = startCursor;
      else pos = 0;

      if (entries.size() > 0) seenSlot = getRun(getLastIndex()).slot + 1;
      else seenSlot = pos;

      seenSlot = seenSlot % slotCount;
      bounded = false;
      seem = 0;
    }

    boolean moved = false;

    while (true) {
      int curMax;

      if (seenSlot < slotCount) {
        int offset;

        if (pos == last) return moved;

        if (!loadAll && isExhausted(index)) return moved;

        if (reversed) offset = findMaxPosition(seenSlot);
        else offset = computeOffset(seenSlot);

        // A known edge plus step positions the next run. An unset slot falls back to the last
        // slot's edge (for slot 0) or to the opposite edge of the preceding slot.
        if (offset != Integer.MAX_VALUE && offset != Integer.MIN_VALUE) {
          if (reversed) curMax = offset - step;
          else curMax = offset + step;
        } else {
          if (seenSlot == 0) {
            if (reversed) curMax = findMaxPosition(slotCount - 1);
            else curMax = computeOffset(slotCount - 1);

            if (curMax != Integer.MAX_VALUE && curMax != Integer.MIN_VALUE) {
              if (reversed) curMax -= step;
              else curMax += step;
            }
          } else if (reversed) curMax = computeOffset(seenSlot - 1);
          else curMax = findMaxPosition(seenSlot - 1);
        }

        int index2 = pos + 1;
        // append places item pos in the slot and returns its width.
        int width = append(pos, seenSlot, curMax);

        // Forward example: curMax 0, step 8, width 100 each and seem 250 place runs at 0, 108 and
        // 216, stopping because 216+100 is not below 250.
        if (bounded) {
          // keep filling this slot until it reaches the current limit
          while (reversed ? curMax - width > seem : curMax + width < seem) {
            // Running out of items here still returns true, because a run was already appended.
            if (index2 == last || !loadAll && isExhausted(index)) return true;

            if (reversed) curMax -= width + step;
            else curMax += width + step;

            width = append(index2++, seenSlot, curMax);
          }

          pos = index2;
        } else {
          // The first run placed on an empty range sets the limit for the rest of its round, so
          // that slot gets a single run.
          if (reversed) seem = findMaxPosition(seenSlot);
          else seem = computeOffset(seenSlot);

          pos = index2;
          bounded = true;
        }

        ++seenSlot;
        moved = true;
      } else {
        // With loadAll, filling ends after the final slot instead of starting another round.
        if (loadAll) return moved;

        // New round: the limit is recomputed by nextValue or previousValue before filling resumes
        // at slot 0.
        if (reversed) seem = previousValue(false, null);
        else seem = nextValue(true, null);

        seenSlot = 0;
      }
    }
  }

  @Override
  protected final boolean extendBackward(int index, boolean loadAll) {
    // Mirror of extendForward: it prepends runs before lowIndex, with slots counting down from
    // slotCount-1 to 0 and item indices counting down from last. It returns whether anything was
    // prepended.
    int last;
    int seenSlot;
    int seem;
    boolean bounded;

    if (lowIndex >= 0) {
      // Only extends when lowIndex is the buffer's first index.
      if (lowIndex > resetIfEmpty()) return false;

      last = lowIndex - 1;
      seenSlot = getRun(lowIndex).slot;
      int boundary = findBoundary(false);

      if (boundary < 0) {
        // Without a boundary, filling continues at the slot before the first run's slot.
        seenSlot--;
        seem = Integer.MAX_VALUE;

        for (int slot = slotCount - 1; slot >= 0; slot--) {
          if (reversed) {
            seem = computeOffset(slot);
          } else seem = findMaxPosition(slot);

          if (seem != Integer.MAX_VALUE) break;
        }
      } else {
        seem = reversed ? nextValueAt(true, boundary, null) : previousValueAt(false, boundary, null);
      }

      if ((reversed ? computeOffset(seenSlot) >= seem : findMaxPosition(seenSlot) <= seem) && --seenSlot < 0) {
        seenSlot = slotCount - 1;
        seem = reversed ? nextValue(true, null) : previousValue(false, null);
      }

      bounded = true;
    } else {
      if (startCursor != -1) {
        last = startCursor;
      } else {
        last = 0;
      }

      if (entries.size() > 0) {
        // Slot before the first buffered run, wrapping around: first slot 0 with 3 slots gives 2.
        seenSlot = getRun(resetIfEmpty()).slot + slotCount - 1;
      } else {
        seenSlot = last;
      }

      seenSlot = seenSlot % slotCount;
      bounded = false;
      seem = 0;
    }

    boolean foundFirst = false;

    while (true) {
      int offset2;
      int adjusted;

      if (seenSlot >= 0) {
        // A negative index means no earlier item remains.
        if (last < 0) return foundFirst;

        if (!loadAll && isExhaustedBack(index)) return foundFirst;

        if (reversed) {
          adjusted = computeOffset(seenSlot);
        } else adjusted = findMaxPosition(seenSlot);

        if (adjusted != Integer.MAX_VALUE && adjusted != Integer.MIN_VALUE) {
          if (reversed) offset2 = adjusted + step;
          else offset2 = adjusted - step;
        } else {
          if (seenSlot == slotCount - 1) {
            if (reversed) offset2 = computeOffset(0);
            else offset2 = findMaxPosition(0);

            if (offset2 != Integer.MAX_VALUE && offset2 != Integer.MIN_VALUE) {
              if (reversed) {
                offset2 += step;
              } else offset2 -= step;
            }
          } else if (reversed) {
            offset2 = findMaxPosition(seenSlot + 1);
          } else {
            offset2 = computeOffset(seenSlot + 1);
          }
        }

        int index2 = last - 1;
        adjusted = prepend(last, seenSlot, offset2);

        // Forward example: offset2 500, step 8, width 100 each and seem 250 prepend runs at 500,
        // 392 and 284, stopping because 284-100 is not above 250.
        if (bounded) {
          // keep filling this slot until it reaches the current limit
          while (reversed ? offset2 + adjusted < seem : offset2 - adjusted > seem) {
            if (index2 < 0 || !loadAll && isExhaustedBack(index)) return true;

            if (reversed) {
              offset2 += adjusted + step;
            } else {
              offset2 += -adjusted - step;
            }

            adjusted = prepend(index2--, seenSlot, offset2);
          }

          last = index2;
        } else {
          if (reversed) seem = computeOffset(seenSlot);
          else seem = findMaxPosition(seenSlot);

          last = index2;
          bounded = true;
        }

        seenSlot--;
        foundFirst = true;
      } else {
        // With loadAll, filling ends after slot 0 instead of starting another round from the last
        // slot.
        if (loadAll) return foundFirst;

        if (reversed) seem = nextValue(true, null);
        else seem = previousValue(false, null);

        seenSlot = slotCount - 1;
      }
    }
  }
}
