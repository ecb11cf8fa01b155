package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetupSmokeTest {
    @Test
    public void appNameResolves() {
        assertEquals("StbEmu", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
