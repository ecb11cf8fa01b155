/*
 * Holds two swipe sides, start built with offset 1 and end with offset 0, plus padding and two
 * references that initially point at end and at start.
 */
package unnamed;

import android.view.View;

public final class SwipeState
{
    public int mPadding;
    public final SwipeSide mStart;
    public final SwipeSide mEnd;
    public SwipeSide mCurrent;
    public SwipeSide mSide;

    public SwipeState()
    {
        mPadding = 0;
        mStart = new SwipeSide(1);
        mEnd = new SwipeSide(0);
        mCurrent = mEnd;
        mSide = mStart;
    }

    public static final class SwipeSide
            extends TouchHistory.TouchSample
    {
        private int mOffset;

        SwipeSide(int offset)
        {
            mOffset = offset;
        }

        /**
         * Delegates to SwipeOffsetCalculator with the container, this side and its fixed offset.
         */
        public final int getOffset(View container)
        {
            return SwipeOffsetCalculator.calculate(container, this, mOffset);
        }
    }
}
