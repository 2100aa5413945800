/*
 * Wraps the single private SharedPreferences file "app_preferences" behind a lazily created
 * singleton. Each call looks the file up again through ActivityStackUtils.getContext(), so the
 * class only works once that context is available. Reads return the stored value or the given
 * default. Writes use apply, so a value can be read back at once while the disk write happens
 * later.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.ActivityStackUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's preferences (one SharedPreferences file). The imports prefs/preference/preferences/rd
 * all name this class.
 */
public class PreferenceManager {
    private static PreferenceManager instance;

    public static synchronized PreferenceManager getInstance() {
        if (instance == null) instance = new PreferenceManager();
        return instance;
    }

    private SharedPreferences prefs() {
        return ActivityStackUtils.getContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean def) { return prefs().getBoolean(key, def); }
    public int getInt(String key, int def) { return prefs().getInt(key, def); }
    public long getLong(String key, long def) { return prefs().getLong(key, def); }
    public String getString(String key, String def) { return prefs().getString(key, def); }

    /**
     * Returns a copy of the stored set, so a caller that edits the result does not change the
     * instance SharedPreferences holds. When the key is missing and def is null, the result is
     * null.
     */
    public HashSet<String> getStringSet(String key, Set<String> def) {
        Set<String> set = prefs().getStringSet(key, def);
        return set == null ? null : new HashSet<>(set);
    }

    public void putBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    public void putInt(String key, int value) { prefs().edit().putInt(key, value).apply(); }
    public void putLong(String key, long value) { prefs().edit().putLong(key, value).apply(); }

    /** A null value removes the key. */
    public void putString(String key, String value) { prefs().edit().putString(key, value).apply(); }

    /**
     * The set passed in is stored by the editor as given; the caller should not edit it
     * afterwards.
     */
    public void putStringSet(String key, Set<String> value) { prefs().edit().putStringSet(key, value).apply(); }
}
