/*
 * Loads a user's sign-in records and hands the whole BaseResponse, not just its list, to the view,
 * so the view can read other response fields too.
 */
package dorvira.com.hkbloodcenter.presenter.user;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.UserClient;
import dorvira.com.hkbloodcenter.model.user.UserSignBean;

import java.util.List;

/**
 *      查询签到数据
 */
public class GetSignDataPresenter extends BaseRequest<List<UserSignBean>> {
    private BaseView<BaseResponse<List<UserSignBean>>> view;

    public GetSignDataPresenter(BaseView<BaseResponse<List<UserSignBean>>> view) {
        this.view = view;
    }

    public void qiandaoList(long userID) {
        UserClient.getInstance().qiandaoList(this, userID);
    }

    @Override
    public void onSuccess(BaseResponse<List<UserSignBean>> data) {
        if (data == null) {
            view.onFail(null);
        } else if (data.getResult() == Constant.CODE_RESULT_SUCCESS) {
            // A success result with a null list is reported as a failure with a null message, so
            // onSuccess always receives a response whose data is non-null.
            if (data.getData() != null)
                view.onSuccess(data);
            else
                view.onFail(null);
        } else if (data.getError() != null) {
            // A failed result forwards the server's error message if present; otherwise the view
            // gets null.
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
