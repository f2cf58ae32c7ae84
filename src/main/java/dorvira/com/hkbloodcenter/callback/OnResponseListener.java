/*
 * Generic success and failure callbacks; a failure carries only a message.
 */
package dorvira.com.hkbloodcenter.callback;

/**
 * 请求返回后交给 presenter 处理
 */
public interface OnResponseListener<R> {

    void onSuccess(R response);

    void onFailure(String msg);
}
