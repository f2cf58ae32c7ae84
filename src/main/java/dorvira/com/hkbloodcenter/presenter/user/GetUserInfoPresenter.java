/*
 * Fetches the user's profile, writes a successful result into the local GreenDao store and then
 * passes it to the view. Saving happens before the view is told, so code reacting in onSuccess can
 * read the fresh local copy. Every callback checks mView for null, so the presenter can be built
 * without a view and used only to refresh local data.
 */
package dorvira.com.hkbloodcenter.presenter.user;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.UserClient;
import dorvira.com.hkbloodcenter.model.user.UserBank;
import dorvira.com.hkbloodcenter.model.user.UserBean;

/**
 *      查询个人资料
 */
public class GetUserInfoPresenter extends BaseRequest<UserBean> {
    private BaseView<UserBean> mView;

    public GetUserInfoPresenter(BaseView<UserBean> view) {
        this.mView = view;
    }

    public void queryData(String userId) {
        UserClient.getInstance().queryMineData(this, userId);
    }

    @Override
    public void onSuccess(BaseResponse<UserBean> data) {
        if (data == null) {
            if (mView != null) {
                mView.onFail(null);
            }
        } else if (data.getResult() == Constant.CODE_RESULT_SUCCESS && data.getData() != null) {
            // 每次查询个人资料时，把最新的数据保存到数据库
            updateLocalData(data.getData());
            if (mView != null)
                mView.onSuccess(data.getData());
        } else if (data.getError() != null) {
            if (mView != null) {
                mView.onFail(data.getError().getMessage());
            }
        } else if (mView != null) {
            mView.onFail(null);
        }
    }

    private void updateLocalData(UserBean userBean) {
        GreenDaoUtils.getInstance().saveUserBean(userBean);
        // 插入银行卡信息
        if (userBean.getBankList() != null) {
            for (UserBank ub : userBean.getBankList()) {
                ub.setUserId(userBean.getSid());
            }
        }
        GreenDaoUtils.getInstance().saveUserBankList(userBean.getBankList());
    }

    @Override
    public void onFailure(String msg) {
        if (mView != null) {
            mView.onFail(msg);
        }
    }
}
