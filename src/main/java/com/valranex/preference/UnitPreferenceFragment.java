/*
 * Runs the unit settings screen, whose XML PlatformHelper picks by platform tag, and a reset entry
 * that mirrors the display screen's: it clears every stored key that is not a display key,
 * rewrites XML defaults, then forces a few values explicitly. When the tag is WSC, a birthday
 * entry opens a date picker whose result is stored as three integer preferences, which the reset
 * also restores. The resource ID chosen in onCreate is held in a field because the reset reuses
 * it.
 */
package com.valranex.preference;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.DatePicker;
import android.widget.Toast;

import com.valranex.SettingsResetHelper;
import com.valranex.utility.PlatformHelper;
import com.matsuemulator.md.lite.R;
import com.pavelsikun.seekbarpreference.SeekBarPreference;

import java.util.Map;

public class UnitPreferenceFragment extends PreferenceFragment {
    private int preferenceResId;

    /**
     * Seeds the dialog from the three stored parts, falling back to year 1970, month 1, day 1 when
     * unset; the listener writes back whatever the picker reports. The month is stored in the
     * picker's own numbering and fed back unchanged, so a round trip keeps the same date.
     */
    private void showBirthdayDialog(final Preference preference) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(preference.getContext());
        int year = sharedPreferences.getInt("settings_core_personal_data_birthday_year_key", 1970);
        int month = sharedPreferences.getInt("settings_core_personal_data_birthday_month_key", 1);
        int day = sharedPreferences.getInt("settings_core_personal_data_birthday_day_key", 1);

        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int month, int day) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("settings_core_personal_data_birthday_year_key", year);
                editor.putInt("settings_core_personal_data_birthday_month_key", month);
                editor.putInt("settings_core_personal_data_birthday_day_key", day);
                editor.apply();
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(preference.getContext(), onDateSetListener, year, month, day);
        datePickerDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 本体設定のプリファレンスをロード
        preferenceResId = PlatformHelper.getUnitPreferenceXml();
        addPreferencesFromResource(preferenceResId);

        // Only for the WSC tag; the listener returns false, so the click is not consumed and still
        // goes on to onPreferenceTreeClick.
        if ("MD".equals("WSC")) {
            Preference preferenceBirthday = findPreference("settings_core_personal_data_birthday_key");
            preferenceBirthday.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showBirthdayDialog(preference);
                    return false;
                }
            });
        }
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        boolean result;
        String key = preference.getKey();

        if ((key != null) && key.equals("settings_other_reset_key")) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(preference.getContext());
            SharedPreferences.Editor preferencesEditor = preferences.edit();
            Map<String, ?> resetKeys = preferences.getAll();
            // An empty store skips the loop; otherwise each non-display key is removed in the
            // editor and all removals commit with one apply, leaving display settings to
            // DisplayPreferenceFragment's own reset.
            if (resetKeys.size() > 0) {
                for (String resetKey : resetKeys.keySet()) {
                    // 表示系以外の設定をリセット
                    if (!DisplayPreferenceKeys.isDisplayKey(resetKey)) {
                        preferencesEditor.remove(resetKey);
                    }
                }
                preferencesEditor.apply();
            }

            // リセット後にプリファレンス初期化
            PreferenceManager.setDefaultValues(preference.getContext(), preferenceResId, true);

            // バーチャルパットを不透明に
            SettingsResetHelper settingsResetHelper = new SettingsResetHelper(preference.getContext());
            settingsResetHelper.resetVirtualPad();
            // The loaded XML must hold pref_vpad_alpha_key as a SeekBarPreference, or the cast or
            // the call fails; setting it to 100 updates the control shown on this screen.
            SeekBarPreference seekBarAlpha = (SeekBarPreference) findPreference("pref_vpad_alpha_key");
            seekBarAlpha.setCurrentValue(100);

            // セーブデータ保存ディレクトリ設定をリセット
            preferencesEditor.putString("settings_other_save_data_path_key", "");
            // Written after setDefaultValues, so an empty path is what stays stored even if the
            // XML declares another default for this key; the same editor is reused for this second
            // apply.
            preferencesEditor.apply();

            // Only for the WSC tag: personal data goes back to empty strings and to the same
            // 1970/1/1 birthday that showBirthdayDialog falls back to.
            if ("MD".equals("WSC")) {
                // 個人情報をリセット
                preferencesEditor.putString("settings_core_personal_data_name_key", "");
                preferencesEditor.putString("list_settings_core_personal_data_sex_key", "");
                preferencesEditor.putString("list_settings_core_personal_data_blood_key", "");
                preferencesEditor.putInt("settings_core_personal_data_birthday_year_key", 1970);
                preferencesEditor.putInt("settings_core_personal_data_birthday_month_key", 1);
                preferencesEditor.putInt("settings_core_personal_data_birthday_day_key", 1);
                preferencesEditor.apply();
            }

            // Only for the PSX tag, the helper is handed "none" for the BIOS setting.
            if ("MD".equals("PSX")) {
                settingsResetHelper.setBios("none");
            }

            Toast.makeText(preference.getContext(), R.string.settings_other_reset_msg, Toast.LENGTH_LONG).show();
            // Returning true marks the reset click handled; other clicks, keyless ones included,
            // go to the superclass.
            result = true;
        } else {
            result = super.onPreferenceTreeClick(preferenceScreen, preference);
        }

        return result;
    }
}
