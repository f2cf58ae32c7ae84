/*
 * Logs in through UserClient. On a successful response carrying a UserBean it tells the view,
 * stores the user through GreenDaoUtils, saves sid and token in SharedPrefUtil, then starts a
 * GetUserInfoPresenter query with the stored sid. Every other outcome, including transport
 * failure, reports to the view when one is set and deletes the local user info through clearUser.
 */
package dorvira.com.hkbloodcenter.presenter.account;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.UserClient;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.user.GetUserInfoPresenter;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

public class LoginPresenter extends BaseRequest<UserBean> {
    private BaseView<UserBean> view;

    public LoginPresenter(BaseView<UserBean> mView) {
        this.view = mView;
    }

    public void login(String phoneNumber, String password) {
        UserClient.getInstance().login(this, phoneNumber, password);
    }

    /**
     * Success needs both non-null data and the success code. The view is notified before the user,
     * sid and token are saved, so code run inside view.onSuccess still sees the previous sid and
     * token in SharedPrefUtil.
     */
    @Override
    public void onSuccess(BaseResponse<UserBean> data) {
        if (data == null) {
            if (view != null) {
                view.onFail(null);
            }
            clearUser();
        } else if (data.getData() != null && data.getResult() == Constant.CODE_RESULT_SUCCESS) {
            view.onSuccess(data.getData());
            GreenDaoUtils.getInstance().saveUserBean(data.getData());
            SharedPrefUtil.getInstance().setSid(data.getData().getSid());
            SharedPrefUtil.getInstance().setToken(data.getData().getToken());
            // Reads the sid back just after writing it and appends "" to make it a String. The new
            // presenter gets a null view, so nothing from that query reaches this presenter's
            // view.
            new GetUserInfoPresenter(null).queryData(SharedPrefUtil.getInstance().getSid() + "");
        } else if (data.getError() != null) {
            if (view != null) {
                view.onFail(data.getError().getMessage());
            }
            clearUser();
        } else {
            if (view != null) {
                view.onFail(null);
            }
            clearUser();
        }
    }

    /**
     * Called on every non-success path, so a failed or rejected login also removes the user info
     * stored locally.
     */
    private void clearUser() {
        GreenDaoUtils.getInstance().deleteUserInfo();
    }

    @Override
    public void onFailure(String msg) {
        if (view != null) {
            view.onFail(msg);
        }
        clearUser();
    }
}
