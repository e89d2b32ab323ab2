/*
 * Stand-in for XDroidMvp's cn.droidlover.xdroidmvp.cache.SharedPref (not served here): one
 * SharedPreferences file shared by the whole app.
 */
package cn.droidlover.xdroidmvp.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    private static final String NAME = "xdroid_shared_pref";
    private static SharedPref instance;
    private final SharedPreferences prefs;

    private SharedPref(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPref getInstance(Context context) {
        if (instance == null || instance.prefs != context.getApplicationContext()
                .getSharedPreferences(NAME, Context.MODE_PRIVATE)) {
            instance = new SharedPref(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
