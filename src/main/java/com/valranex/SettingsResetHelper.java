/*
 * Writes single values into the app's default shared preferences: the virtual pad opacity back to
 * 100 and a BIOS string under the core BIOS key, each through its own editor.
 */
package com.valranex;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Writes the settings that a reset puts back outside the screens' XML defaults.
 */
public class SettingsResetHelper {
    private final SharedPreferences preferences;

    public SettingsResetHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /*
     * バーチャルパッドを不透明に
     */
    public void resetVirtualPad() {
        // apply() changes the value in memory at once and writes it to disk later.
        preferences.edit().putInt("pref_vpad_alpha_key", 100).apply();
    }

    /*
     * BIOSを設定
     */
    public void setBios(String bios) {
        preferences.edit().putString("settings_core_bios_key", bios).apply();
    }
}
