/*
 * Runs the display settings screen: it loads the display preference XML and turns a click on the
 * reset entry into a reset of display settings alone. The reset removes every stored key that
 * DisplayPreferenceKeys.isDisplayKey accepts, then writes the XML defaults back, so all other
 * stored settings keep their values.
 */
package com.valranex.preference;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.Toast;

import com.matsuemulator.md.lite.R;

import java.util.Map;

public class DisplayPreferenceFragment extends PreferenceFragment {
    /**
     * Resource ID of the loaded XML, kept so the reset can reapply defaults from the same file.
     */
    private int preferenceResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 画面設定のプリファレンスをロード
        preferenceResId = R.xml.preference_display;
        addPreferencesFromResource(preferenceResId);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        boolean result;
        String key = preference.getKey();

        // Keyless preferences and all other keys fall through to the superclass; returning true
        // marks the reset click as handled.
        if ((key != null) && key.equals("settings_display_reset_key")) {
            // 初期値に戻す
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(preference.getContext());
            SharedPreferences.Editor editor = preferences.edit();
            Map<String, ?> resetKeys = preferences.getAll();
            if (resetKeys.size() > 0) {
                for (String resetKey : resetKeys.keySet()) {
                    // 表示系の設定のみ削除
                    if (DisplayPreferenceKeys.isDisplayKey(resetKey)) {
                        editor.remove(resetKey);
                    }
                }
                editor.apply();
            }
            // Runs after apply(), so the removed keys already read as unset; with readAgain true,
            // XML defaults are written only to keys with no value, which fills the removed display
            // keys in again.
            PreferenceManager.setDefaultValues(preference.getContext(), preferenceResId, true);
            Toast.makeText(preference.getContext(), R.string.settings_other_reset_msg, Toast.LENGTH_LONG).show();
            result = true;
        } else {
            result = super.onPreferenceTreeClick(preferenceScreen, preference);
        }

        return result;
    }
}
