/*
 * Adds nothing to EditTextPreference: its three constructors only pass their arguments through.
 * The two-argument form is the one preference XML inflation calls, so the class can be named in
 * the preference XML.
 */
package com.telvovia.stbemu;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/**
 * The text preference of the device id fields in the profile settings (res/xml/profile_settings.xml):
 * ProfileSettingsFragment fills its text, summary and enabled state.
 */
public class ExPreferenceEdit extends EditTextPreference {

    public ExPreferenceEdit(Context context) {
        super(context);
    }

    public ExPreferenceEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExPreferenceEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
