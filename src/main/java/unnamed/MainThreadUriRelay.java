/*
 * Receives redirect URIs from the HTTP client and posts a LoadUriRunnable to the main looper,
 * since a WebView may be used only on the main thread.
 */
package unnamed;

import android.os.Handler;

import java.net.URI;

final class MainThreadUriRelay implements NetworkClientFactory.RedirectListener
{
	private final EmuWebView owner;

	@Override
	public final void onRedirect(URI uri)
	{
		new Handler(this.owner.getContext().getMainLooper()).post(new LoadUriRunnable(owner, uri));
	}

	MainThreadUriRelay(EmuWebView owner)
	{
		this.owner = owner;
	}
}
