/*
 * Builds and keeps one OkHttpClient with per-URL persistent cookies, a 100 MiB disk cache,
 * 15-second timeouts, body logging in debug builds only, and an interceptor that stamps device and
 * app headers on each request. When a token is stored, that interceptor also adds it as
 * AccessToken. It also provides a network availability check and the local IP lookup the
 * interceptor relies on.
 */
package dorvira.com.hkbloodcenter.http.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import dorvira.com.hkbloodcenter.http.retrofit.HttpLogInterceptor;
import dorvira.com.hkbloodcenter.http.retrofit.PersistentCookieStore;
import dorvira.com.hkbloodcenter.model.common.BloodAppInfo;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttp3Utils {

    private static OkHttpClient mOkHttpClient;

    /**
     * Static initialisers run on first use of the class, so Utils must already hold the
     * application by then.
     */
    private static File cacheDirectory = new File(Utils.getApp().getApplicationContext().getExternalCacheDir(), "MyCache");
    /**
     * 1024 * 1024 * 100 = 104,857,600 bytes is the most OkHttp keeps in MyCache before evicting
     * older entries.
     */
    private static Cache cache = new Cache(cacheDirectory, 1024 * 1024 * 100);

    /**
     * @return 采用单例模式，使用同一个okhttpclient，这样所有的请求都是用一个cookie，方便保持会话
     */
    public static OkHttpClient getOkHttpClient() {
        // Built lazily once, and later calls return the same instance, so cookies and the cache
        // are shared by every request.
        if (mOkHttpClient == null) {
            /**
             * 拦截器
             */
            HttpLogInterceptor loggingInterceptor = new HttpLogInterceptor();
            loggingInterceptor.setLevel(HttpLogInterceptor.Level.BODY);

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cookieJar(new CookiesManager());
            // The logger is added before the token interceptor, and application interceptors run
            // in the order added, so it logs the request before the headers below are attached.
            if (AppUtils.isAppDebug()) {
                builder.addInterceptor(loggingInterceptor);
            }
            mOkHttpClient = builder
                    .addInterceptor(M_TOKEN_INTERCEPTOR)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .cache(cache)
                    .build();
        }
        return mOkHttpClient;
    }


    /**
     * The token is read on every request, so a token saved or cleared later takes effect on the
     * next call without rebuilding the client.
     */
    private static final Interceptor M_TOKEN_INTERCEPTOR = chain -> {
        Request request;
        Request originalRequest = chain.request();
        String token = SharedPrefUtil.getInstance().getToken();
        if (!StringUtils.isEmpty(token)) {
            // header() replaces an existing value while addHeader() appends, so AccessToken is
            // added next to any AccessToken the call already carried.
            request = chain.request().newBuilder()
                    .header("Content-Type", "application/json; charset=utf-8")
                    .addHeader("AccessToken", token)// 保持绑定的Token
                    .header("phone-ip", getLocalIpAddress())
                    .header("app-version-name", BloodAppInfo.getInstance().getVersionName())
                    .header("app-version-code", BloodAppInfo.getInstance().getVersionCode())
                    .header("phone-os-type", BloodAppInfo.getInstance().getPhoneOsType())
                    .header("phone-os-version", BloodAppInfo.getInstance().getPhoneOsVersion())
                    .header("phone-model", BloodAppInfo.getInstance().getPhoneModel())
                    .header("phone-brand", BloodAppInfo.getInstance().getPhoneBrand())
                    .build();
        } else {
            // Without a token the same device and app headers are still sent, only AccessToken is
            // absent.
            request = originalRequest.newBuilder()
                    .header("phone-ip", getLocalIpAddress())
                    .header("Content-Type", "application/json; charset=utf-8")
                    .header("app-version-name", BloodAppInfo.getInstance().getVersionName())
                    .header("app-version-code", BloodAppInfo.getInstance().getVersionCode())
                    .header("phone-os-type", BloodAppInfo.getInstance().getPhoneOsType())
                    .header("phone-os-version", BloodAppInfo.getInstance().getPhoneOsVersion())
                    .header("phone-model", BloodAppInfo.getInstance().getPhoneModel())
                    .header("phone-brand", BloodAppInfo.getInstance().getPhoneBrand())
                    .build();
        }

        return chain.proceed(request);
    };

    /**
     * 获取当前的网络状态
     */
    public static Boolean isNetworkReachable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo current = cm.getActiveNetworkInfo();
        // A null active network means no connection; otherwise isAvailable decides.
        if (current == null) {
            return false;
        }
        return (current.isAvailable());
    }


    /**
     * 创建cookie全局控制
     */
    private static class CookiesManager implements CookieJar {
        /**
         * Only one CookiesManager is created, inside the client builder, so all requests share
         * this store.
         */
        private final PersistentCookieStore cookieStore = new PersistentCookieStore(Utils.getApp().getApplicationContext());

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // A null or empty list is ignored; each cookie is stored against the URL of the
            // response that set it.
            if (cookies != null && cookies.size() > 0) {
                for (Cookie item : cookies) {
                    cookieStore.add(url, item);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            return cookieStore.get(url);
        }
    }


    /**
     * 获取IP 地址
     *
     * @return java.lang.String
     */
    private static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("VOLLEY", ex.toString());
        }
        // Reached when no address qualifies or the lookup throws; this literal is then sent as the
        // phone-ip header.
        return "127.0.0.1(error)";
    }
}
