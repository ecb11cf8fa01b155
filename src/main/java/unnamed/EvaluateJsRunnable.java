/*
 * Evaluates a script in the page on Android 4.4 and later, and falls back to a javascript: URL on
 * older releases or when evaluation throws IllegalStateException.
 */
package unnamed;

import android.os.Build;

final class EvaluateJsRunnable implements Runnable
{
	private final EmuWebView webView;
	private final String script;

	@Override
	public final void run()
	{
		EmuWebView webView = this.webView;
		String script = this.script;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			try
			{
				// A null callback discards the script's result.
				webView.evaluateJavascript(script, null);
				return;
			}
			catch (IllegalStateException ignored)
			{
			}
			catch (Exception e)
			{
				// Any other failure is logged and ends the attempt without trying the URL form.
				Logger.error(e);
				return;
			}
		}

		try
		{
			webView.loadUrl("javascript: " + script);
		}
		catch (NullPointerException e)
		{
			Logger.error(e);
		}
	}

	EvaluateJsRunnable(EmuWebView webView, String script)
	{
		this.webView = webView;
		this.script = script;
	}
}
