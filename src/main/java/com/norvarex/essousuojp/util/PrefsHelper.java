/*
 * Typed get and put wrappers over the private "user" SharedPreferences file, with key names for
 * the account, the login flag, the member level and the user type. Each call to get(Context)
 * builds a new helper, but they all open the same named file, so a value written through one
 * helper is read by any other.
 */
package com.norvarex.essousuojp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取
 */
public class PrefsHelper {
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_LOGGED_IN = "logged_in";
    public static final String KEY_MEMBER_LEVEL = "member_level";
    public static final String KEY_USER_TYPE = "user_type";

    private final SharedPreferences preferences;

    private PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static PrefsHelper get(Context context) {
        return new PrefsHelper(context);
    }

    public void put(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the value even before it is saved.
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Reading a key that was stored as another type throws ClassCastException instead of returning
     * the default.
     */
    public int get(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
