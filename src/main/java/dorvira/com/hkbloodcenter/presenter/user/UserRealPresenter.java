/*
 * Uploads real-name details with two image references, or deletes one uploaded image by type, and
 * reports the string result or an error message to the view. Both requests attach the sid stored
 * in shared preferences and share the same callbacks.
 */
package dorvira.com.hkbloodcenter.presenter.user;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.RealUserBankClient;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

/**
 *      个人上传表单
 */
public class UserRealPresenter extends BaseRequest<String> {

    private BaseView<String> view;

    public UserRealPresenter(BaseView<String> view) {
        this.view = view;
    }

    public void postInfo(String name, String idno, String front, String back) {
        RealUserBankClient.getInstance().realUser(this, name, idno, back, front, SharedPrefUtil.getInstance().getSid());
    }

    public void deleteRealImage(Integer imagetype) {
        RealUserBankClient.getInstance().deleteRealImage(this, imagetype, SharedPrefUtil.getInstance().getSid());
    }

    @Override
    public void onSuccess(BaseResponse<String> data) {
        // Each branch checks data for null first, so a missing reply falls through to onFail(null)
        // instead of throwing a NullPointerException.
        if (data != null && data.getResult() == Constant.CODE_RESULT_SUCCESS) {
            view.onSuccess(data.getData());
        } else if (data != null && data.getError() != null) {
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
