/*
 * Runs the page's channel scan through dvbManager on the app's tuner. It checks that the scan
 * finishes at once with an event to the page, leaves an empty channel list, and that stopping the
 * scan still returns 0.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.ScanBridge;

/** The page's channel scan (dvbManager) on the app's tuner, which finds no channels. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class DvbScanTest {

    @Test
    public void scanReportsItsEndAndAnEmptyChannelList() throws Exception {
        try (AppStart start = AppStart.start("")) {
            ScanBridge dvb = start.object("dvbManager");
            // StartChannelScan returns 0 right away. The scan's end is only seen after the main
            // looper is idled.
            assertEquals(0, (int) AppStart.fromPage(() -> dvb.StartChannelScan(2)));
            shadowOf(Looper.getMainLooper()).idle();
            String event = shadowOf(start.webView).getLastEvaluatedJavascript();
            // Event 40 carries its JSON as an escaped string argument, with progress and frequency
            // at 0 and the state "finished". The event text is passed as the assertion message, so
            // a mismatch shows what was evaluated.
            assertTrue(event, event.endsWith("stbEvent['onEvent'](40, \"{\\\"progress\\\":0,\\\"frequency\\\":0,\\\"state\\\":\\\"finished\\\"}\");"));
            // With nothing found, the list is an object holding an empty `channels` array, not an
            // empty string.
            assertEquals("{\"channels\":[]}", AppStart.fromPage(() -> dvb.GetChannelList()));
            assertEquals(0, (int) AppStart.fromPage(() -> dvb.StopChannelScan()));
        }
    }
}
