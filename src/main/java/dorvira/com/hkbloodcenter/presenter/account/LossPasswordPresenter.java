/*
 * Sends a mobile number and new password to UserClient.forgetPassword and reports the BaseResponse
 * to the view. Success passes the whole response object to onSuccess rather than its data. Any
 * other response reports the server's error message, or null when there is none.
 */
package dorvira.com.hkbloodcenter.presenter.account;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.UserClient;

public class LossPasswordPresenter extends BaseRequest<Object> {


    private BaseView<Object> mView;

    public LossPasswordPresenter(BaseView<Object> view) {
        mView = view;
    }

    public void lossPassword(String mobile,String password) {
        UserClient.getInstance().forgetPassword(this,mobile,password);
    }

    @Override
    public void onSuccess(BaseResponse<Object> data) {
        // Each branch tests data for null itself, so a null response falls through to the final
        // else and reports onFail(null).
        if (data != null && data.getResult() == Constant.CODE_RESULT_SUCCESS) {
            mView.onSuccess(data);
        }else if (data != null && data.getError() != null){
            mView.onFail(data.getError().getMessage());
        } else {
            mView.onFail(null);
        }
    }


    @Override
    public void onFailure(String msg) {
        mView.onFail(msg);
    }
}
