/*
 * A media session callback that overrides nothing and keeps every inherited default handler.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

public final class SessionCallback extends MediaSessionCompat.Callback {}
