package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Adapter over appcompat-v7's android.support.v7.app.ActionBarDrawerToggle (28.0.0) for the member
 * the toolbar menu listener calls under its obfuscated one-letter name; it hands on to the
 * library's own.
 */
public class ActionBarDrawerToggle extends android.support.v7.app.ActionBarDrawerToggle {

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    /** onOptionsItemSelected(MenuItem). */
    public final boolean a(MenuItem item) {
        return onOptionsItemSelected(item);
    }
}
