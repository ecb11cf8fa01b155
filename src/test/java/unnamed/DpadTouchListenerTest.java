package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DpadTouchListenerTest {

    /** Key codes the portal's input handler was pressed with. */
    private final List<Integer> pressed = new ArrayList<>();

    @After
    public void clearGraph() {
        AppHolder.instance = null;
    }

    @Test
    public void scrollingUpSendsOneUpKeyPerHundredPixels() {
        InputHandler portalKeys = new InputHandler() {
            @Override public void reset() { }
            @Override public void setMode(int mode) { }
            @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return true; }
            @Override public boolean onKeyUp(int keyCode, KeyEvent event) { pressed.add(keyCode); return true; }
            @Override public boolean onKeyLongPress(int keyCode, KeyEvent event) { return false; }
            @Override public boolean onKeyMultiple(int keyCode, KeyEvent event) { return false; }
        };
        TabManagerExt tabs = (TabManagerExt) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TabManagerExt.class},
                (proxy, method, args) -> method.getName().equals("getKeyReceiver") ? sa.a(portalKeys) : null);
        AppHolder.instance = (AppComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppComponent.class}, (proxy, method, args) -> {
                    if (method.getName().equals("inject") && args[0] instanceof DpadTouchListener) {
                        ((DpadTouchListener) args[0]).controller = tabs;
                    }
                    return null;
                });

        DpadTouchListener listener = new DpadTouchListener();
        View overlay = new View(RuntimeEnvironment.getApplication());
        long start = SystemClock.uptimeMillis();
        listener.onTouch(overlay, MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 300, 600, 0));
        listener.onTouch(overlay, MotionEvent.obtain(start, start + 50, MotionEvent.ACTION_MOVE, 300, 480, 0));
        listener.onTouch(overlay, MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_MOVE, 300, 350, 0));
        listener.onTouch(overlay, MotionEvent.obtain(start, start + 150, MotionEvent.ACTION_UP, 300, 350, 0));

        // 250 px upwards: two full steps of 100 px, each one press of D-pad up
        assertEquals(2, pressed.size());
        assertEquals(KeyEvent.KEYCODE_DPAD_UP, (int) pressed.get(0));
        assertEquals(KeyEvent.KEYCODE_DPAD_UP, (int) pressed.get(1));
    }
}
