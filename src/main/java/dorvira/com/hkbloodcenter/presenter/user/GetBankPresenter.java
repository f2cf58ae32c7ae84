/*
 * Fetches the bank cards for a user id and passes the list, or an error message, to the view.
 */
package dorvira.com.hkbloodcenter.presenter.user;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.RealUserBankClient;
import dorvira.com.hkbloodcenter.model.user.UserBank;

import java.util.List;

/**
 *      查询银行卡
 */
public class GetBankPresenter extends BaseRequest<List<UserBank>> {
    BaseView<List<UserBank>> view;
    public GetBankPresenter(BaseView<List<UserBank>> view) {
        this.view = view;
    }

    public void getBankList(Long userID) {
        RealUserBankClient.getInstance().getBankList(this, userID);
    }

    @Override
    public void onSuccess(BaseResponse<List<UserBank>> data) {
        if (data == null) {
            view.onFail(null);
        } else if (data.getResult() == Constant.CODE_RESULT_SUCCESS) {
            view.onSuccess(data.getData());
        } else if (data.getError() != null) {
            // A failed result forwards the server's error message when one is present; otherwise
            // the view gets null.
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
