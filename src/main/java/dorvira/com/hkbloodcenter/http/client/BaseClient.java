/*
 * Shared base for the API clients. create builds a Retrofit proxy against ServerConfig.API_SERVER,
 * using the shared OkHttp client, fastjson conversion and RxJava call adapters. subscribe runs
 * each returned Observable on the io scheduler and delivers results on the Android main thread.
 */
package dorvira.com.hkbloodcenter.http.client;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import dorvira.com.hkbloodcenter.config.ServerConfig;
import dorvira.com.hkbloodcenter.http.base.OkHttp3Utils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 各接口客户端的公共部分：创建 retrofit 接口，请求在 io 线程执行，结果回到主线程
 */
public abstract class BaseClient {

    /**
     * This builds a new Retrofit instance on every call, so each subclass field initialiser gets
     * its own proxy.
     */
    protected <S> S create(Class<S> service) {
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.API_SERVER)
                .client(OkHttp3Utils.getOkHttpClient())
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * The request starts only when subscribe is called here, and observer callbacks such as UI
     * updates come back on the main thread.
     */
    protected <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
