/*
 * A Robolectric test that starts the app with one default profile and checks the analytics log
 * lines. It expects an installer event, a portal URL event carrying the portal's address, and a
 * media player event. Events are read from the log tag "App" and picked out by their common
 * prefix.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

/** MainActivity's analytics events, as the start sends them to the Answers stand-in (stubs/unnamed/zf). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w1280dp-h720dp-land")
public class AnalyticsEventsTest {

    @Test
    public void theStartsEventsReachAnswersWithTheirAttributes() throws Exception {
        try (AppStart start = AppStart.start("")) {
            // Only the prefix is compared, because the log line continues after the url with the
            // event's remaining attributes.
            String portal = "Analytics event: Portal URL {url=" + start.portal.url();
            // The portal and player events go out on the computation scheduler.
            AppStart.waitFor(() -> events().stream().anyMatch(e -> e.startsWith(portal)));
            List<String> events = events();
            // Passing the whole list as the message shows every captured event when an assertion
            // fails.
            assertTrue(events.toString(), events.contains("Analytics event: Installer {Installer=-sideload-}"));
            assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith(portal)));
            assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("Analytics event: Media Player {Media player=")));
        }
    }

    private static List<String> events() {
        return ShadowLog.getLogsForTag("App").stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith("Analytics event: ")).collect(Collectors.toList());
    }
}
