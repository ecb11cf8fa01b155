/*
 * Reports three kinds of events through zf.c().a, each wrapped in a zs with its own label.
 * logError also schedules a PortalUrlTask on the PortalUrlTracker singleton's handler before
 * reporting, and clear reports which package installed the app.
 */
package unnamed;

import android.content.Context;

public final class AnalyticsReporter implements MessageSink {
    protected AppComponent3 controller;
    private Context context;

    public AnalyticsReporter(final Context context, final AppComponent3 controller) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void log(String url) {
        zf.c().a(new zs("Media Player").a("Media player", url));
    }

    @Override
    public void logError(String url) {
        final PortalUrlTracker tracker = PortalUrlTracker.getInstance();
        // The task runs about 500 ms later on the handler's thread, while the report below goes
        // out at once.
        tracker.handler.postDelayed(new PortalUrlTask(tracker, url), 500L);

        zf.c().a(new zs("Portal URL").a("url", url));
    }

    @Override
    public void clear() {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        // getInstallerPackageName returns null for apps not installed through an installer, so
        // that case is reported as "-sideload-".
        if (installer == null)
            installer = "-sideload-";

        zf.c().a(new zs("Installer").a("Installer", installer));
    }
}
