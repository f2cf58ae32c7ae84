/*
 * Keeps cookies in private SharedPreferences under one string set per host. add replaces a
 * same-named cookie, and get returns only cookies that are unexpired and match the URL. Both
 * methods are synchronized, so a read never sees a set halfway through an update.
 */
package dorvira.com.hkbloodcenter.http.retrofit;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 按域名把 cookie 保存在 SharedPreferences 中，重启应用后会话仍然有效
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "cookie_prefs";

    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        // The stored set is copied before editing, because a set returned by SharedPreferences
        // must not be modified in place.
        Set<String> saved = new HashSet<>(cookiePrefs.getStringSet(url.host(), new HashSet<>()));
        // 同名 cookie 只保留最新的一个
        for (String item : new ArrayList<>(saved)) {
            Cookie old = Cookie.parse(url, item);
            // Entries that no longer parse are dropped along with the older cookie of the same
            // name.
            if (old == null || old.name().equals(cookie.name())) {
                saved.remove(item);
            }
        }
        // A cookie already past its expiry is not re-added, so a server reply that expires a
        // cookie removes the stored copy.
        if (cookie.expiresAt() > System.currentTimeMillis()) {
            saved.add(cookie.toString());
        }
        cookiePrefs.edit().putStringSet(url.host(), saved).apply();
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String item : cookiePrefs.getStringSet(url.host(), new HashSet<>())) {
            Cookie cookie = Cookie.parse(url, item);
            // Expired entries stay stored until the next add for that host, and are only filtered
            // out here.
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
