package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stands in for ExoPlayer's DefaultDataSourceFactory (see com.google.android.exoplayer2.Player):
 * its data source reads a file or http(s) URI, sending the user agent it was given.
 */
public final class DefaultDataSourceFactory {
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
    }

    /** Opens the URI; a missing file or an HTTP error status throws. */
    public InputStream open(Uri uri) throws IOException {
        // Opens only what java.net.URL can; ExoPlayer's DefaultDataSource also reads content and
        // asset URIs, which fail here with an IOException.
        URLConnection connection = new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setRequestProperty("User-Agent", userAgent);
        return connection.getInputStream();
    }
}
