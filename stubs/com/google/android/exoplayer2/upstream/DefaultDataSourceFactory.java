package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Stands in for ExoPlayer's DefaultDataSourceFactory (see com.google.android.exoplayer2.Player).
 */
public final class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
