/*
 * Drives SettingsActivity under Robolectric as a user would and checks what each reset stores and
 * the toast it shows. start builds the activity and idles the main looper, open names one screen
 * in the intent, click finds a row by key and tap clicks it. Tests write the shared default
 * preferences with commit, so the values are stored before a screen is built.
 */
package com.valranex.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.matsuemulator.md.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    private static SettingsActivity start(Intent intent) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Runs pending main-thread work, such as showing the fragment named in the intent, before
        // the activity is used.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PreferenceFragment open(Class<?> fragment) {
        Intent intent = new Intent().putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, fragment.getName());
        // The named fragment is expected to be the only one added, so index 0 is taken.
        return (PreferenceFragment) start(intent).getFragmentManager().getFragments().get(0);
    }

    /** Taps a row of the list, as a tap on the screen does. */
    private static void tap(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // getView with no recycled view builds the row, so the click gets a real row view.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        // Idles so that work posted by the click has run before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of the given key on a settings screen. */
    private static void click(PreferenceFragment fragment, String key) {
        ListView list = fragment.getView().findViewById(android.R.id.list);
        // Taps every row whose key matches; a key not on the screen taps nothing, and rows without
        // a key never match.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                tap(list, i);
            }
        }
    }

    @Test
    public void startListsBothScreensAndOpensEach() {
        SettingsActivity activity = start(new Intent(Intent.ACTION_MAIN));
        ListView list = activity.getListView();
        assertEquals(2, list.getAdapter().getCount());
        String[][] keys = {{"pref_vpad_alpha_key", "settings_other_save_data_path_key", "settings_other_reset_key"},
                {"settings_display_filter_key", "settings_display_keep_aspect_key", "settings_display_reset_key"}};
        for (int i = 0; i < 2; i++) {
            // Tapping header i shows its screen; index 0 is then read as that screen and checked
            // against keys[i].
            tap(list, i);
            PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().getFragments().get(0);
            for (String key : keys[i]) {
                assertNotNull(key, fragment.findPreference(key));
            }
        }
    }

    @Test
    public void displayResetRestoresOnlyDisplaySettings() {
        preferences.edit().putBoolean("settings_display_filter_key", true).putInt("pref_vpad_alpha_key", 40).commit();
        PreferenceFragment fragment = open(DisplayPreferenceFragment.class);
        click(fragment, "settings_display_reset_key");
        // The fallback true means only a stored false passes; a reset that just removed the key
        // would fail.
        assertFalse(preferences.getBoolean("settings_display_filter_key", true));
        assertEquals(40, preferences.getInt("pref_vpad_alpha_key", 0));
        assertEquals(context.getString(R.string.settings_other_reset_msg), ShadowToast.getTextOfLatestToast());

        // Cleared first, so a second reset on the same screen must still store keep aspect as
        // true.
        preferences.edit().clear().commit();
        click(fragment, "settings_display_reset_key");
        assertTrue(preferences.getBoolean("settings_display_keep_aspect_key", false));
    }

    @Test
    public void unitResetRestoresAllButDisplaySettings() {
        preferences.edit().putInt("pref_vpad_alpha_key", 40).putString("settings_other_save_data_path_key", "/sdcard/saves")
                .putBoolean("settings_display_filter_key", true).commit();
        PreferenceFragment fragment = open(UnitPreferenceFragment.class);
        click(fragment, "settings_other_reset_key");
        assertEquals(100, preferences.getInt("pref_vpad_alpha_key", 0));
        // The summary must show the restored value too, so the row on screen was updated, not only
        // the stored int.
        assertEquals("100", fragment.findPreference("pref_vpad_alpha_key").getSummary());
        // The save path comes back stored as an empty string; a removed key would give the null
        // fallback.
        assertEquals("", preferences.getString("settings_other_save_data_path_key", null));
        assertTrue(preferences.getBoolean("settings_display_filter_key", false));
        assertEquals(context.getString(R.string.settings_other_reset_msg), ShadowToast.getTextOfLatestToast());
    }
}
