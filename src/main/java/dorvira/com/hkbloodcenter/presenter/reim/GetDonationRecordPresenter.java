/*
 * Queries donation records through one client, either by donation number or by id card plus
 * donation number, and maps every reply to a single view call. Success needs both the success
 * result code and non-null data. Otherwise the error message is passed on if there is one, else
 * null.
 */
package dorvira.com.hkbloodcenter.presenter.reim;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.ReimClient;
import dorvira.com.hkbloodcenter.model.rei.DonateRecordBean;

public class GetDonationRecordPresenter extends BaseRequest<DonateRecordBean> {
    private BaseView<DonateRecordBean> mView;

    public GetDonationRecordPresenter(BaseView<DonateRecordBean> mView) {
        this.mView = mView;
    }

    public void queryData(int pageNumber, int pageSize, String donationNo) {
        ReimClient.getInstance().queryDonationRecord(this,donationNo );
    }

    public void findByCardNo(String idcard, String donationNo) {
        ReimClient.getInstance().findByCardNo(this, idcard,donationNo);
    }

    /**
     * Both query methods share this handler, so the view gets the same kind of callback whichever
     * lookup produced the reply.
     */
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
