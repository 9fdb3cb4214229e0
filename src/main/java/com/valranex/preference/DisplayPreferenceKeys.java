/*
 * Tells whether a key is one of the two display keys; any other key, null included, gives false.
 */
package com.valranex.preference;

/**
 * Keys of the settings on res/xml/preference_display. The display reset removes these, the unit
 * reset every other key.
 */
public class DisplayPreferenceKeys {
    public static boolean isDisplayKey(String key) {
        return "settings_display_filter_key".equals(key) || "settings_display_keep_aspect_key".equals(key);
    }
}
