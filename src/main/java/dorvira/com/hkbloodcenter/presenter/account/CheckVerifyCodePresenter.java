/*
 * Sends a mobile number and code to UserClient.checkCode, passing itself as the callback. It then
 * turns the BaseResponse into a view call: onSuccess with the response data, or onFail with the
 * server's error message or null. Transport failures arrive through onFailure and go straight to
 * onFail.
 */
package dorvira.com.hkbloodcenter.presenter.account;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.UserClient;

public class CheckVerifyCodePresenter extends BaseRequest<Long> {

    BaseView<Long> view;

    public CheckVerifyCodePresenter(BaseView<Long> view) {
        this.view = view;
    }


    public void checkCode(String mobile, String code) {
        UserClient.getInstance().checkCode(this, mobile, code);
    }

    /**
     * On success the data is forwarded as is, so the view may receive a null Long. A FAIL result
     * without an error object reports onFail(null).
     */
    @Override
    public void onSuccess(BaseResponse<Long> response) {
        if (response == null) {
            view.onFail(null);
        } else if (response.getResult() == Constant.CODE_RESULT_SUCCESS) {
            view.onSuccess(response.getData());
        } else if (response.getResult() == Constant.CODE_RESULT_FAIL) {
            if (response.getError() != null) {
                view.onFail(response.getError().getMessage());
            } else {
                view.onFail(null);
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        view.onFail(msg);
    }
}
