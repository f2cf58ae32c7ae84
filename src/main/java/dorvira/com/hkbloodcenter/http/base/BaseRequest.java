/*
 * Turns the Rx callbacks of one request into onSuccess and onFailure calls that a subclass
 * supplies. Transport errors become short user-facing messages. An unusable token, whether
 * reported as an HTTP status or as error code 0004 in the body, goes to the top activity's
 * onTokenExpire instead of onSuccess.
 */
package dorvira.com.hkbloodcenter.http.base;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.OnResponseListener;
import dorvira.com.hkbloodcenter.config.ServerConfig;
import dorvira.com.hkbloodcenter.model.ErrorBean;
import dorvira.com.hkbloodcenter.utils.ActivityStack;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

/**
 * 01.假如出现Token过期,那么就强制用户退出,
 */
public abstract class BaseRequest<T> implements Observer<BaseResponse<T>>, OnResponseListener<BaseResponse<T>> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            onFailure("连接服务器超时");
        } else if (e instanceof HttpException) {
            // The token status is rewrapped as a failed BaseResponse with error code 0004 and fed
            // to onNext, so both ways the server signals it end in the same branch there.
            if (((HttpException) e).code() == ServerConfig.CODE_ERROR_CODE_TOKEN_UNABLE.intValue()) {//token不可用异常
                onNext(new BaseResponse<T>(Constant.CODE_RESULT_FAIL, null,new ErrorBean("0004","")));
            } else if (((HttpException) e).code() == ServerConfig.CODE_SERVER_INNER_ERROR.intValue()) {
                onFailure("服务器内部错误");
            } else if (((HttpException) e).code() == ServerConfig.CODE_NOT_CONNECT_TO_SERVER.intValue()) {
                onFailure("连接不到服务器");
            } else {
                // Any other HTTP status passes a null message, so onFailure implementations must
                // accept null.
                onFailure(null);
            }
        } else if (e instanceof ConnectException) {
            onFailure("网络连接异常");
        } else if (e instanceof IllegalArgumentException) {
            onFailure("请求参数有误");
        } else {
            onFailure(null);
        }
    }

    @Override
    public void onNext(BaseResponse<T> baseResponse) {
        /**
         * 出现Token过期现象,那么就不回调成功,交给当前页面处理
         */
        if (baseResponse != null && baseResponse.getError() != null &&
                "0004".equals(baseResponse.getError().getCode())) {
            // Only the error code is checked, so any response carrying 0004 is diverted here and
            // onSuccess is not called for it.
            ActivityStack.getLastActivity().onTokenExpire();
        }else{
            // Responses with any other error code, or none, reach onSuccess unchanged, so
            // subclasses check the result code themselves.
            onSuccess(baseResponse);
        }
    }
}
