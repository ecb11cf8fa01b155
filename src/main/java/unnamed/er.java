/*
 * Fills items one index at a time, downward in a(int, boolean) and upward in b(int, boolean), and
 * records the lowest and highest filled indices in f and g. Each item's coordinate comes from its
 * neighbour's b.b value offset by d and a size, with c choosing the sign. When f or g is negative,
 * the first item instead gets Integer.MIN_VALUE or MAX_VALUE. The prefetch override registers the
 * index one step past f or g.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

final class er extends ee {
    /**
     * One shared object, returned by g for every index.
     */
    private final ee.a j = new ee.a(0);

    er() {
        d(1);
    }

    @Override
    public final ee.a g(int i) {
        return j;
    }

    /**
     * Next index to fill upward: g + 1 once g is set, else i clamped to the last index, else 0.
     * Example: g = 4 gives 5; g = -1, i = 9 and b.a() = 5 give 4.
     */
    private int i() {
        if (g >= 0) {
            return g + 1;
        }
        if (i != -1) {
            return Math.min(i, b.a() - 1);
        }
        return 0;
    }

    /**
     * Next index to fill downward: f - 1 once f is set, else i clamped to the last index, else the
     * last index.
     */
    private int j() {
        if (f >= 0) {
            return f - 1;
        }
        if (i != -1) {
            return Math.min(i, b.a() - 1);
        }
        return b.a() - 1;
    }

    // Adds items towards lower indices
    @Override
    protected final boolean a(int i, boolean z) {
        if (b.a() == 0) {
            return false;
        }
        // Unless z is true, i(i) is tested before the first item and after each one, and a true
        // result stops the fill; with z the fill returns after one item.
        if (!z && i(i)) {
            return false;
        }
        int b1 = b.b();
        int j = j();
        boolean z1 = true;
        boolean z2 = false;
        while (j >= b1) {
            int a1 = b.a(j, false, a, false);
            int i1;
            // With both ends set, the new item is placed against index j + 1: b.b(j + 1) plus d
            // and a1 when c is true, minus them otherwise; only f moves.
            if (f >= 0 && g >= 0) {
                i1 = c ? b.b(j + 1) + d + a1 : b.b(j + 1) - d - a1;
                f = j;
            } else {
                i1 = c ? Integer.MIN_VALUE : Integer.MAX_VALUE;
                f = j;
                g = j;
            }
            b.a(a[0], j, a1, 0, i1);
            if (z || i(i)) {
                return z1;
            }
            j--;
            z2 = true;
        }
        // True only if at least one item was placed.
        z1 = z2;
        return z1;
    }

    // Adds items towards higher indices
    @Override
    protected final boolean b(int i, boolean z) {
        if (b.a() == 0) {
            return false;
        }
        if (!z && h(i)) {
            return false;
        }
        int i1 = i();
        boolean z1 = true;
        boolean z2 = false;
        while (i1 < b.a()) {
            int a1 = b.a(i1, true, a, false);
            int i2;
            if (f >= 0 && g >= 0) {
                if (c) {
                    ee.b b1 = b;
                    int i3 = i1 - 1;
                    i2 = b1.b(i3) - b.c(i3) - d;
                } else {
                    ee.b b1 = b;
                    int i3 = i1 - 1;
                    i2 = b1.b(i3) + b.c(i3) + d;
                }
                g = i1;
            } else {
                i2 = c ? Integer.MAX_VALUE : Integer.MIN_VALUE;
                f = i1;
                g = i1;
            }
            b.a(a[0], i1, a1, 0, i2);
            if (z || h(i)) {
                return z1;
            }
            i1++;
            z2 = true;
        }
        z1 = z2;
        return z1;
    }

    @Override
    public final void a(int i, int i1, RecyclerView.LayoutManager.LayoutPrefetchRegistry a1) {
        int j;
        int i2;
        // The direction whose sign agrees with c goes downward from f and the other goes upward
        // from g. Each returns early at the edge index, and the distance registered is |edge - i|.
        if (c ? i1 > 0 : i1 < 0) {
            if (c() == 0) {
                return;
            }
            j = j();
            i2 = b.b(f) + (c ? d : -d);
        } else {
            if (d() == b.a() - 1) {
                return;
            }
            j = i();
            int i3 = b.c(g) + d;
            int b1 = b.b(g);
            i2 = (c ? -i3 : i3) + b1;
        }
        a1.addPosition(j, Math.abs(i2 - i));
    }

    @Override
    public final ig[] a(int i, int i1) {
        h[0].a();
        h[0].a(i);
        h[0].a(i1);
        return h;
    }

    /**
     * a and b below return opposite edges of item i. With c false, a gives b.b(i) and b gives
     * b.b(i) + b.c(i); with c true both are lower by b.c(i). Both also write {0, i} into is.
     */
    @Override
    protected final int a(boolean z, int i, int[] is) {
        if (is != null) {
            is[0] = 0;
            is[1] = i;
        }
        if (c) {
            return b.b(i) - b.c(i);
        }
        return b.b(i);
    }

    @Override
    protected final int b(boolean z, int i, int[] is) {
        if (is != null) {
            is[0] = 0;
            is[1] = i;
        }
        if (c) {
            return b.b(i);
        }
        return b.b(i) + b.c(i);
    }
}
