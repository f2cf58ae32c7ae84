/*
 * Forwards a donation check to the remote client along with the stored session id, then relays the
 * outcome to the view. A successful result code with data goes to onSuccess. Anything else goes to
 * onFail, with the server's error message or null.
 */
package dorvira.com.hkbloodcenter.presenter.reim;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.ReimClient;
import dorvira.com.hkbloodcenter.model.rei.DonateRecordBean;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

public class CheckDonationPresenter extends BaseRequest<DonateRecordBean> {

    private BaseView<DonateRecordBean> mView;

    public CheckDonationPresenter(BaseView<DonateRecordBean> mView) {
        this.mView = mView;
    }

    public void check(String donationId, String idcard) {
        // The presenter passes itself as the response callback, so onSuccess or onFailure below
        // receives the reply; the session id is read at the moment of the call.
        ReimClient.getInstance().check(this, donationId, idcard,SharedPrefUtil.getInstance().getSid());
    }



    @Override
    public void onSuccess(BaseResponse<DonateRecordBean> data) {
        if (data == null)
            mView.onFail(null);
        else if (data.getResult() == Constant.CODE_RESULT_SUCCESS && data.getData() != null) {
            mView.onSuccess(data.getData());
        } else if (data.getError() != null) {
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
