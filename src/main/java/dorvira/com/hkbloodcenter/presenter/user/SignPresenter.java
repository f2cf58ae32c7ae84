/*
 * Sends a sign-in for a user id and a source id and hands the returned SignBean or an error
 * message to the view.
 */
package dorvira.com.hkbloodcenter.presenter.user;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.UserClient;
import dorvira.com.hkbloodcenter.model.sys.SignBean;

/**
 *      签到
 */
public class SignPresenter extends BaseRequest<SignBean> {
    BaseView<SignBean> view;

    public SignPresenter(BaseView<SignBean> view) {
        this.view = view;
    }

    public void sign(String userid, String fromid) {
        UserClient.getInstance().qiandao(this, userid, fromid);
    }

    @Override
    public void onSuccess(BaseResponse<SignBean> data) {
        // A missing reply and a failed result without an error object both reach the view as
        // onFail(null). A success result forwards getData() even when it is null.
        if (data == null) {
            view.onFail(null);
        } else if (data.getResult() == Constant.CODE_RESULT_SUCCESS) {
            view.onSuccess(data.getData());
        } else if (data.getError() != null) {
            view.onFail(data.getError().getMessage());
        } else {
            view.onFail(null);
        }
    }

    @Override
    public void onFailure(String msg) {
        view.onFail(msg);
    }
}
