/*
 * Runnable that refreshes the installed state of one package name.
 */
package unnamed;

final class InstallTracker$1 implements Runnable {

    final String packageName;

    @Override
    public final void run() {
        InstalledPackageList.refresh(packageName);
    }

    InstallTracker$1(String s) {
        packageName = s;
    }

}
