/*
 * Turns touch gestures on a view into D-pad key presses: a drag sends one arrow key per step of
 * distance, and a double tap sends the centre key. onTouch passes every event to a
 * GestureDetector. Its GestureHandler keeps the running scroll offsets in the outer fields and
 * resets them on each touch down. Keys go out through sendKeyCode to the controller's key
 * receiver, so controller must be set before touches arrive.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

@SuppressWarnings("synthetic-access")
public final class DpadTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    public TabManagerExt controller;
    private boolean scrolling;
    private double scrollX;
    private double scrollY;

    protected int stepX;
    protected int stepY;
    protected int step;

    /**
     * The default 0 is the only value for which onScroll sends keys.
     */
    private int scrollMode;

    public DpadTouchListener() {
        super();
        AppHolder.instance.inject(this);

        this.gestureDetector = new GestureDetector(new GestureHandler());
        this.scrollX = 0.0D;
        this.scrollY = 0.0D;
        this.stepX = 100;
        this.stepY = 100;
        this.step = 100;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        return this.gestureDetector.onTouchEvent(paramMotionEvent);
    }

    public final void sendKeyCode(int keyCode) {
        // The callback handed to the key receiver sends the code through InputHandler.sendKey.
        this.controller.getKeyReceiver().a((InputHandler dispatcher) -> dispatcher.sendKey(keyCode));
    }

    final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        private GestureHandler() {
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            DpadTouchListener.this.scrollX = 0.0D;
            DpadTouchListener.this.scrollY = 0.0D;
            DpadTouchListener.this.scrolling = true;
            new StringBuilder("onDown: ").append(DpadTouchListener.this.scrollX).append("x").append(DpadTouchListener.this.scrollY);
            return true;
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are the movement since the previous call, positive when the
            // finger moves left or up. They are summed so that slow drags still reach a full step.
            DpadTouchListener.this.scrollX = DpadTouchListener.this.scrollX + distanceX;
            DpadTouchListener.this.scrollY = DpadTouchListener.this.scrollY + distanceY;
            if (DpadTouchListener.this.scrollMode == 0) {
                // Send one D-pad key per full step scrolled, keeping the remainder
                int incX = Math.abs((int) (DpadTouchListener.this.scrollX / DpadTouchListener.this.stepX));
                int i = 0;

                if ((0 < incX)) {
                    do {
                        if ((DpadTouchListener.this.scrollX > 0.0D)) {
                            DpadTouchListener.this.sendKeyCode(KeyEvent.KEYCODE_DPAD_LEFT);
                        } else {
                            DpadTouchListener.this.sendKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT);
                        }
                        ++i;
                    } while ((i < incX));
                }

                incX = incX * DpadTouchListener.this.stepX;
                if ((0 < incX)) {
                    Object[] moveArgs = {"X", incX, DpadTouchListener.this.scrollX, incX};
                }
                // Whole steps are removed toward zero. With stepX 100, a total of 250 sends two
                // LEFT keys and leaves 50, and a total of -250 sends two RIGHT keys and leaves
                // -50.
                DpadTouchListener.this.scrollX = ((DpadTouchListener.this.scrollX > 0.0D) ? (DpadTouchListener.this.scrollX - incX) : (DpadTouchListener.this.scrollX + incX));

                // The vertical axis repeats the same steps with stepY and reuses incX as the loop
                // counter. A positive total means upward movement and sends UP.
                i = Math.abs((int) (DpadTouchListener.this.scrollY / DpadTouchListener.this.stepY));
                incX = 0;
                if ((0 < i)) {
                    do {
                        if ((DpadTouchListener.this.scrollY > 0.0D)) {
                            DpadTouchListener.this.sendKeyCode(KeyEvent.KEYCODE_DPAD_UP);
                        } else {
                            DpadTouchListener.this.sendKeyCode(KeyEvent.KEYCODE_DPAD_DOWN);
                        }
                        ++incX;
                    } while ((incX < i));
                }
                i = i * DpadTouchListener.this.stepY;
                if ((0 < i)) {
                    Object[] moveArgs = {"Y", i, DpadTouchListener.this.scrollY, i};
                }
                DpadTouchListener.this.scrollY = ((DpadTouchListener.this.scrollY > 0.0D) ? (DpadTouchListener.this.scrollY - i) : (DpadTouchListener.this.scrollY + i));
            }

            return false;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            DpadTouchListener.this.scrolling = false;
            new StringBuilder("onSingleTapUp: ").append(DpadTouchListener.this.scrollX).append("x").append(DpadTouchListener.this.scrollY);
            return true;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            // A double tap sends one DPAD_CENTER, while single taps send nothing.
            DpadTouchListener.this.sendKeyCode(KeyEvent.KEYCODE_DPAD_CENTER);
            return true;
        }
    }
}
