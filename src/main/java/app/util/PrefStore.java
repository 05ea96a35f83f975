/*
 * Wraps one named SharedPreferences file, opened in private mode, and reads and writes boolean
 * values by key.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
    private final String prefsName;

    private final Context context;

    public PrefStore(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    /**
     * Looked up on every call instead of cached; the framework returns the same instance for a
     * given name.
     */
    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk asynchronously, reporting no failure.
        getEditor().putBoolean(key, value).apply();
    }
}
