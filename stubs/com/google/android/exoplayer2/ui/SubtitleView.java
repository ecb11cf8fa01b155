/*
 * Stand-in for com.google.android.exoplayer2.ui.SubtitleView of ExoPlayer's UI library (not served
 * by the registry). Only what inflating a layout that holds it needs: the view constructors.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SubtitleView extends View {
    public SubtitleView(Context context) {
        super(context);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
