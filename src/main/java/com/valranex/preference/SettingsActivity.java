/*
 * Builds the settings header list from settings_headers and lets only the unit and display
 * fragments be opened by name, as an intent extra asks.
 */
package com.valranex.preference;

import android.preference.PreferenceActivity;

import com.matsuemulator.md.lite.R;

import java.util.List;

/**
 * Launcher activity: lists the unit and display settings screens and opens the one chosen.
 */
public class SettingsActivity extends PreferenceActivity {
    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.settings_headers, target);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // Any other name, null included, gives false.
        return UnitPreferenceFragment.class.getName().equals(fragmentName) ||
                DisplayPreferenceFragment.class.getName().equals(fragmentName);
    }
}
