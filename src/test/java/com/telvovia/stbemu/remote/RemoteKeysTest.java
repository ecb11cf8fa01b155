/*
 * Starts the app with the recording web view shadow and drives remote keys, on-screen buttons,
 * touch gestures and a mouse click, reading what reached the page through buttons(), which returns
 * the names sent since its previous call. The first test learns a key in the key-map editor, waits
 * for the web view's handler to pick up the new map, then checks short and long presses, the
 * served page's key table and deletion from the map. The other tests press toolbar buttons, swipe
 * and tap the touch pad and click with a mouse. A bare buttons() call before an action discards
 * anything sent earlier, such as during start-up.
 */
package com.telvovia.stbemu.remote;

import static com.telvovia.stbemu.RecordingWebView.buttons;
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvovia.stbemu.AppStart;
import com.telvovia.stbemu.RecordingWebView;
import com.telvovia.stbemu.R;
import com.telvovia.stbemu.activities.KeymapActivity;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.activities.NewKeymapActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.AppHolder;
import unnamed.ControlsOverlay;

/**
 * Remote keys from the start: the portal's web view hands a key to its key handler, which sends the
 * page the action bound to it in the key map (window.stb_injector.fireEvent) or runs an app action.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land", shadows = RecordingWebView.class)
public class RemoteKeysTest {

    /** A key of a remote with no input device, as Android delivers it. */
    private static KeyEvent remoteKey(int action, int keyCode) {
        // Down time and event time are both the current uptime, with repeat count 0 and no meta
        // state.
        long now = SystemClock.uptimeMillis();
        return new KeyEvent(now, now, action, keyCode, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
                KeyEvent.FLAG_FROM_SYSTEM);
    }

    /** Down, then held past the long-press time (the repeat Android flags as the long press). */
    private static KeyEvent longPress(AppStart start, int keyCode) {
        KeyEvent down = remoteKey(KeyEvent.ACTION_DOWN, keyCode);
        start.press(down);
        // The repeat comes 600 ms after the down with repeat count 1 and FLAG_LONG_PRESS added;
        // the first down is returned so the caller can build the matching up from its time.
        start.press(KeyEvent.changeTimeRepeat(down, down.getEventTime() + 600, 1,
                down.getFlags() | KeyEvent.FLAG_LONG_PRESS));
        return down;
    }

    @Test
    public void keysSendTheirBoundActionsInOrder() throws Exception {
        try (AppStart start = AppStart.start("")) {
            // The drawer's key map row, the list's add button, then the editor learns BUTTON_1 as BTN_RED.
            start.drawerRow(start.activity.getString(R.string.keymap)).performClick();
            KeymapActivity keymap = AppStart.started(start.activity, KeymapActivity.class);
            keymap.findViewById(R.id.keymap_add).performClick();
            NewKeymapActivity editor = AppStart.started(keymap, NewKeymapActivity.class);
            editor.findViewById(R.id.keymap_choose_key).performClick();
            // Down and up of BUTTON_1 while the editor waits for a key; the name field then shows
            // Android's own name for that code.
            editor.dispatchKeyEvent(remoteKey(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_1));
            editor.dispatchKeyEvent(remoteKey(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_1));
            assertEquals(KeyEvent.keyCodeToString(KeyEvent.KEYCODE_BUTTON_1), ((TextView) editor.findViewById(R.id.keymap_key_name)).getText().toString());
            Spinner actions = editor.findViewById(R.id.keymap_action);
            // Selects the item whose key is BTN_RED; with no match the spinner keeps its default
            // selection.
            for (int i = 0; i < actions.getCount(); i++) {
                if ("BTN_RED".equals(((ActionItem) actions.getItemAtPosition(i)).key)) {
                    actions.setSelection(i);
                }
            }
            editor.findViewById(R.id.keymap_save).performClick();
            assertTrue(editor.isFinishing());

            // The web view's key handler reloads the key map in the background.
            KeyEvent button1 = remoteKey(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_1);
            // Polls until the handler claims BUTTON_1, which shows the new map is loaded;
            // waitFor's result is not asserted, so a timeout surfaces at the press below.
            AppStart.waitFor(() -> shadowOf(start.webView).getWebViewClient().shouldOverrideKeyEvent(start.webView, button1));
            buttons();
            // press gives true when the key is handled, and the bound action goes out on the down.
            assertTrue(start.press(button1));
            assertEquals(asList("BTN_RED"), buttons());
            start.press(KeyEvent.changeAction(button1, KeyEvent.ACTION_UP));
            // The up sends nothing more.
            assertEquals(asList(), buttons());

            // A short OK: BTN_OK on key up, and not its long-press action (the toolbar's overflow).
            KeyEvent ok = remoteKey(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
            // OK's down sends nothing yet; its action waits for the up.
            start.press(ok);
            assertEquals(asList(), buttons());
            start.press(KeyEvent.changeAction(ok, KeyEvent.ACTION_UP));
            assertEquals(asList("BTN_OK"), buttons());
            Toolbar toolbar = start.activity.primaryControls.getToolbar();
            // The short press must not open the overflow bound to OK's long press.
            assertFalse(toolbar.isOverflowMenuShowing());

            // F8 and the media next/previous keys: buttons that the page's key table (in the page as served) knows.
            for (int key : new int[]{KeyEvent.KEYCODE_F8, KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS}) {
                // Each key goes down and up in turn, so the names come back in this order.
                start.press(remoteKey(KeyEvent.ACTION_DOWN, key));
                start.press(remoteKey(KeyEvent.ACTION_UP, key));
            }
            List<String> sent = buttons();
            assertEquals(asList("BTN_EPG", "BTN_VIDEO_NEXT", "BTN_VIDEO_PREVIOUS"), sent);
            // Fetches the portal page through the client's request interception and checks that
            // each sent name appears in the stb_injector.keys object with a number as the first
            // entry of its list.
            String page = new String(shadowOf(start.webView).getWebViewClient()
                    .shouldInterceptRequest(start.webView, AppStart.get(start.portal.url())).getData().readAllBytes(), UTF_8);
            for (String name : sent) {
                // (?s) lets .* run across lines, and \b keeps a name from matching as the tail of
                // a longer one.
                assertTrue(name, page.matches("(?s).*stb_injector\\.keys = \\{.*\\b" + name + ": \\[\\d+.*"));
            }

            // A long BACK: the exit question, and not the short press's BTN_EXIT.
            KeyEvent back = longPress(start, KeyEvent.KEYCODE_BACK);
            // The up comes 800 ms after the down with repeat 0; a long BACK sends nothing to the
            // page.
            start.press(KeyEvent.changeTimeRepeat(KeyEvent.changeAction(back, KeyEvent.ACTION_UP),
                    back.getEventTime() + 800, 0));
            assertEquals(asList(), buttons());
            Dialog exit = ShadowDialog.getLatestDialog();
            assertTrue(exit != null && exit.isShowing());
            assertEquals(start.activity.getString(R.string.str_exit_application),
                    shadowOf((android.app.AlertDialog) exit).getMessage().toString());
            ((android.app.AlertDialog) exit).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(exit.isShowing());

            // The menu key opens the toolbar's overflow.
            KeyEvent menu = remoteKey(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
            start.press(menu);
            start.press(KeyEvent.changeAction(menu, KeyEvent.ACTION_UP));
            shadowOf(Looper.getMainLooper()).idle();
            // The overflow is checked after the idle, once the menu key's handling has run.
            assertTrue(toolbar.isOverflowMenuShowing());

            // The key map lists the learned key under its remote (no device: ""), the show-all switch adds
            // the default keys; its row opens the key in the editor, whose delete removes it from the map.
            start.drawerRow(start.activity.getString(R.string.keymap)).performClick();
            keymap = AppStart.started(start.activity, KeymapActivity.class);
            ListView list = keymap.findViewById(R.id.keymap_list);
            // Two rows with show-all off; position 1 is the learned key, as the editor opened from
            // it shows below.
            assertEquals(2, list.getAdapter().getCount());
            ((CheckBox) keymap.findViewById(R.id.keymap_show_all)).setChecked(true);
            assertTrue(list.getAdapter().getCount() > 2);
            ((CheckBox) keymap.findViewById(R.id.keymap_show_all)).setChecked(false);
            // A click with no view at position 1 and id 1.
            list.performItemClick(null, 1, 1);
            editor = AppStart.started(keymap, NewKeymapActivity.class);
            assertEquals("BTN_RED", editor.keymap.action);
            editor.findViewById(R.id.keymap_delete).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(editor.isFinishing());
            // Waits until the handler stops claiming BUTTON_1; press then reports the key as not
            // handled.
            AppStart.waitFor(() -> !shadowOf(start.webView).getWebViewClient().shouldOverrideKeyEvent(start.webView, button1));
            assertFalse(start.press(button1));
        }
    }

    @Test
    public void onScreenRemoteAndSwipesReachThePageAsTheirButtons() throws Exception {
        try (AppStart start = AppStart.start("")) {
            MainActivity main = start.activity;
            // Discards what start-up sent, so the list below holds only these presses.
            buttons();
            View toolbar = main.primaryControls.getView();
            // The play/pause button shows the icon of the player's first state.
            assertNotNull(((ImageButton) toolbar.findViewById(R.id.btn_play_pause)).getDrawable());
            // performClick goes straight to the views, while tap() below presses a point on the
            // screen.
            toolbar.findViewById(R.id.btn_left).performClick();
            toolbar.findViewById(R.id.btn_play_pause).performClick();
            // A tap below the video shows the toolbar; a colour key is pressed where the screen shows it.
            start.tap(640, 710);
            start.tap(toolbar.findViewById(R.id.btn_red));
            assertEquals(asList("BTN_LEFT", "BTN_VIDEO_PLAY_PAUSE", "BTN_RED"), buttons());

            // The touch-keys button, pressed where it shows, brings the touch D-pad; 250 px upwards are two steps up.
            start.tap(toolbar.findViewById(R.id.btn_touch_keys));
            View pad = main.getSupportFragmentManager().findFragmentById(R.id.actionbarPrevFragment).getView();
            long t = SystemClock.uptimeMillis();
            // The finger moves from y 600 to 480 to 350, moves of 120 and 130 px, and lifts at
            // 350.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 600, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 480, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300, 350, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 300, 350, 0));
            assertEquals(asList("BTN_UP", "BTN_UP"), buttons());

            // A double tap is OK; the pad's menu button brings the toolbar back in its place.
            for (long tap = SystemClock.uptimeMillis(), i = 0; i < 2; i++, tap += 100) {
                pad.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, 300, 300, 0));
                pad.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 30, MotionEvent.ACTION_UP, 300, 300, 0));
            }
            assertEquals(asList("BTN_OK"), buttons());
            pad.findViewById(R.id.btn_touch_keys).performClick();
            // The overlay's current screen is the main toolbar again, and the pad is hidden.
            assertSame(main.primaryControls, ControlsOverlay.getInstance().screen);
            assertEquals(View.INVISIBLE, pad.getVisibility());
        }
    }

    @Test
    public void aMouseClickIsOkOnABoxsScreen() throws Exception {
        // Without "always show the overlay buttons" a box's screen takes a click as a mouse's.
        try (AppStart start = AppStart.start("", profile ->
                AppHolder.instance.getAppComponent3().getSettings().always_show_overlay_buttons = false)) {
            MainActivity main = start.activity;
            buttons();
            long t = SystemClock.uptimeMillis();
            // A single mouse pointer at (300, 300) with the primary button down; only the down
            // event is dispatched, and it alone gives BTN_OK.
            MotionEvent.PointerProperties mouse = new MotionEvent.PointerProperties();
            mouse.id = 0;
            mouse.toolType = MotionEvent.TOOL_TYPE_MOUSE;
            MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
            at.x = 300;
            at.y = 300;
            // Pointer count 1 and button state BUTTON_PRIMARY, with precision 1 on both axes and
            // zero meta state, device, edge flags, source and flags.
            main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, new MotionEvent.PointerProperties[]{mouse},
                    new MotionEvent.PointerCoords[]{at}, 0, MotionEvent.BUTTON_PRIMARY, 1, 1, 0, 0, 0, 0));
            assertEquals(asList("BTN_OK"), buttons());
        }
    }
}
