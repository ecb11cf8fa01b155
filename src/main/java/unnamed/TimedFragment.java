/*
 * Fragment base that runs setupToolbar right after the inherited a(View, Bundle) step. In j(), it
 * cancels and purges any timer and drops the reference before delegating to super.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.Timer;

public abstract class TimedFragment extends Fragment implements ToolbarSetup {

    private static final String TAG = "epq";
    private Timer timer = null;

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        setupToolbar();
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
    }

    @Override
    public void j()
    {
        if (timer != null) {
            timer.cancel();
            if (timer != null) {
                timer.purge();
            }
            timer = null;
        }
        super.j();
    }


}
