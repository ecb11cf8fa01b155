package com.telvovia.stbemu.prefs.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.telvovia.stbemu.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Test
    public void showsTheCopyrightOfThisYear() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AboutFragment fragment = new AboutFragment();

        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView label = fragment.getView().findViewById(R.id.labelText);
        assertEquals("© " + Calendar.getInstance().get(Calendar.YEAR) + " StbEmu", label.getText().toString());
    }
}
