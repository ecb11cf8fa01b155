package com.google.android.exoplayer2.source;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for ExoPlayer's MediaSource (see com.google.android.exoplayer2.Player): the player
 * opens its data through open().
 */
public interface MediaSource {
    /**
     * ExoPlayer's MediaSource has no open(); its data is loaded through prepared media periods.
     */
    InputStream open() throws IOException;
}
