/*
 * Two callbacks: one for a typed result, one for a failure message.
 */
package dorvira.com.hkbloodcenter.callback;

/**
 * 页面接收请求结果的回调
 */
public interface BaseView<T> {

    void onSuccess(T data);

    void onFail(String msg);
}
