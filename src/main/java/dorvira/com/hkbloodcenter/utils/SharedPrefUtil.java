/*
 * Wraps one private SharedPreferences file behind a single shared instance for the user's sid,
 * token and other flags. init must be called with a context before any other method, since every
 * getter and setter goes through sp.
 */
package dorvira.com.hkbloodcenter.utils;

import android.content.Context;
import android.content.SharedPreferences;

import dorvira.com.hkbloodcenter.Constant;

import java.util.Set;

/**
 * SharedPreferences 存储：当前用户的 sid、token 及其他设置
 */
public class SharedPrefUtil {

    private static final String SP_NAME = "hkblood_sp";

    private static SharedPrefUtil mInstance = new SharedPrefUtil();

    private SharedPreferences sp;

    public static SharedPrefUtil getInstance() {
        return mInstance;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 未登录时返回 null
     */
    public Long getSid() {
        // A stored 0 still returns 0, not null; only an absent key gives null.
        return sp.contains(Constant.SID_USER) ? sp.getLong(Constant.SID_USER, 0) : null;
    }

    public void setSid(Long sid) {
        if (sid == null) {
            // Removing the key rather than storing a value is what lets getSid return null
            // afterwards.
            sp.edit().remove(Constant.SID_USER).apply();
        } else {
            sp.edit().putLong(Constant.SID_USER, sid).apply();
        }
    }

    public String getToken() {
        return sp.getString(Constant.TOKEN_USER, null);
    }

    public void setToken(String token) {
        // apply updates the in-memory values at once and writes to disk in the background.
        sp.edit().putString(Constant.TOKEN_USER, token).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return sp.getStringSet(key, defValues);
    }

    public void putStringSet(String key, Set<String> values) {
        sp.edit().putStringSet(key, values).apply();
    }
}
