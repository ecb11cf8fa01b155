/*
 * Stand-in for com.google.android.gms.ads.AdView of Play services ads (not served by the
 * registry): a banner frame that shows no ad. Only what inflating a layout that holds it needs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
