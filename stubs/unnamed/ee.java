package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Stands in for leanback's Grid (android.support.v17.leanback.widget, package-private there; the
 * leanback library is not served) under its obfuscated name, with the members its single-row grid
 * (er) uses: the item provider (b), the item holder (a), reversed (c), spacing (d), the first and
 * last laid-out index (f, g; -1 for none), the start index (i), the per-row positions (h), the
 * number of rows (d(int)), the first and last visible index (c(), d()) and whether items reach past
 * a limit when appending (h(int)) or prepending (i(int)). The limit checks are SpanTracker's
 * isNearEnd and isNearStart, the same Grid under the names this tree gives it elsewhere; a(bool,
 * int, int[]) is its row minimum and b(bool, int, int[]) its row maximum.
 */
abstract class ee {
    final Object[] a = new Object[1];
    b b;
    boolean c;
    int d;
    int f = -1;
    int g = -1;
    ig[] h;
    int i = -1;

    /** Where an item is: its row. */
    static class a {
        /**
         * The row is dropped here, while leanback's Grid.Location keeps it in its row field.
         */
        a(int row) {
        }
    }

    /** The grid's items: count, first index, creating, placing and measuring one. */
    interface b {
        int a();

        int b();

        int a(int index, boolean append, Object[] item, boolean disappearing);

        void a(Object item, int index, int length, int row, int edge);

        int b(int index);

        int c(int index);
    }

    public abstract a g(int index);

    protected abstract boolean a(int limit, boolean oneColumnMode);

    protected abstract boolean b(int limit, boolean oneColumnMode);

    public abstract void a(int fromLimit, int delta, RecyclerView.LayoutManager.LayoutPrefetchRegistry registry);

    public abstract ig[] a(int startIndex, int endIndex);

    protected abstract int a(boolean findLarge, int index, int[] indices);

    protected abstract int b(boolean findLarge, int index, int[] indices);

    final void d(int rows) {
        h = new ig[rows];
        for (int row = 0; row < rows; row++) {
            h[row] = new ig();
        }
    }

    public final int c() {
        return f;
    }

    public final int d() {
        return g;
    }

    protected final boolean h(int limit) {
        if (g < 0) {
            return false;
        }
        return c ? a(true, g, null) <= limit + d : b(false, g, null) >= limit - d;
    }

    protected final boolean i(int limit) {
        if (g < 0) {
            return false;
        }
        return c ? b(false, f, null) >= limit - d : a(true, f, null) <= limit + d;
    }
}
