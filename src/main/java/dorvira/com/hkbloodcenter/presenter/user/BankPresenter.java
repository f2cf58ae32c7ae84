/*
 * Adds or deletes a bank card through RealUserBankClient and reports the untyped response data or
 * an error message to the view. Both operations share one callback pair, so a view that starts
 * both cannot tell which reply a callback belongs to.
 */
package dorvira.com.hkbloodcenter.presenter.user;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.RealUserBankClient;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

/**
 *      操作银行卡
 */
public class BankPresenter extends BaseRequest<Object> {
    BaseView<Object> view;
    public BankPresenter(BaseView<Object> view) {
        this.view = view;
    }

    public void addBank(String fullname, String bankno) {
        // The sid read from shared preferences when this runs is sent with the card details.
        RealUserBankClient.getInstance().addBank(this, fullname, bankno, SharedPrefUtil.getInstance().getSid());
    }

    public void delBank(Long bankID) {
        RealUserBankClient.getInstance().delBank(this, bankID);
    }

    @Override
    public void onSuccess(BaseResponse<Object> data) {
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
