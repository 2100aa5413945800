package com.pelmevex.app146337.util;

import prefs.PreferenceManager;

/**
 * The old version's settings: the settings flag, kept in the app's preferences (on unless turned off).
 */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public boolean getSettingFlag() {
        return PreferenceManager.getInstance().getBoolean("setting_flag", true);
    }
}
