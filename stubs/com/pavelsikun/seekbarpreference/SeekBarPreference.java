/*
 * Stand-in for the seek-bar preference library, which no registry here serves. It holds an int
 * value, takes android:defaultValue as an int, persists it and shows it as its summary;
 * setCurrentValue(int) sets the current value.
 */
package com.pavelsikun.seekbarpreference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * Unlike the library class, this stub draws no seek bar; it is a plain preference row.
 */
public class SeekBarPreference extends Preference {
    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setCurrentValue(restorePersistedValue ? getPersistedInt(0) : (Integer) defaultValue);
    }

    public void setCurrentValue(int value) {
        persistInt(value);
        setSummary(String.valueOf(value));
    }
}
