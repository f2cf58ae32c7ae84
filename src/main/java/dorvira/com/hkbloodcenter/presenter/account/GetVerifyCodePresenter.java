/*
 * Requests a verification code for a phone number through UserClient and reports the BaseResponse
 * to mView. Success requires a non-null data value. A null response, a FAIL result or any other
 * outcome each ends in a single onFail call.
 */
package dorvira.com.hkbloodcenter.presenter.account;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.UserClient;

public class GetVerifyCodePresenter extends BaseRequest<Long> {


    private BaseView<Long> mView;

    public GetVerifyCodePresenter(BaseView<Long> view) {
        mView = view;
    }

    public void getVerifyCode(String mobilephone) {
        UserClient.getInstance().getVerifyCode(this, mobilephone);
    }


    /**
     * FAIL is checked before SUCCESS, and the final else catches every remaining case. For
     * example, SUCCESS with null data goes to onFail(null), not onSuccess, so the view never
     * receives a null Long.
     */
    @Override
    public void onSuccess(BaseResponse<Long> data) {
        if (data == null) {
            mView.onFail(null);
        } else if (data.getResult() == Constant.CODE_RESULT_FAIL) {
            if (data.getError() != null) {
                mView.onFail(data.getError().getMessage());
            } else {
                mView.onFail(null);
            }
        } else if (data.getResult() == Constant.CODE_RESULT_SUCCESS && data.getData() != null) {
            mView.onSuccess(data.getData());
        } else {
            mView.onFail(null);
        }
    }


    @Override
    public void onFailure(String msg) {
        mView.onFail(msg);
    }
}
