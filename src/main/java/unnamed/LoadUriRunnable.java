/*
 * Stops the current load, then reopens the web view on the given URI through openWindow, which
 * reruns the full setup.
 */
package unnamed;

import java.net.URI;

final class LoadUriRunnable implements Runnable
{
	private final EmuWebView webView;
	private final URI uri;

	@Override
	public final void run()
	{
		webView.stopLoading();
		webView.openWindow(uri);
	}

	LoadUriRunnable(EmuWebView webView, URI uri)
	{
		this.webView = webView;
		this.uri = uri;
	}
}
