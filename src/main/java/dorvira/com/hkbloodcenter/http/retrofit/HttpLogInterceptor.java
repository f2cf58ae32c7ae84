/*
 * An OkHttp interceptor that, when its level is BODY, logs each request's method and URL and then
 * the response code, URL and body through YLog. At NONE it forwards the request untouched.
 */
package dorvira.com.hkbloodcenter.http.retrofit;

import dorvira.com.hkbloodcenter.utils.YLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求日志：BODY 级别时打印请求地址及返回内容
 */
public class HttpLogInterceptor implements Interceptor {

    public enum Level {
        NONE,
        BODY
    }

    /**
     * The field is volatile so a setLevel call made on one thread is seen by requests running on
     * the io threads.
     */
    private volatile Level level = Level.NONE;

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // At NONE nothing is read or logged, so the request costs no extra work.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        YLog.i("--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // peekBody 不消耗原返回内容
        ResponseBody body = response.peekBody(1024 * 1024);
        YLog.i("<-- " + response.code() + " " + request.url() + " " + body.string());
        return response;
    }
}
