/*
 * Fetches one reimbursement detail by blood center id and hands the result to a view that is
 * supplied with each call rather than at construction.
 */
package dorvira.com.hkbloodcenter.presenter.reim;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.ReimClient;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementBean;

public class GetReimDetailPresenter extends BaseRequest<ReimbursementBean> {

    private BaseView<ReimbursementBean> mView2;



    public void queryDetail2(long bloodCenterId,BaseView<ReimbursementBean> mView) {
        // The view is stored before the request starts because both callbacks read mView2; each
        // new call replaces it.
        this.mView2 = mView;
        ReimClient.getInstance().queryRBRecordDetail2(this, bloodCenterId);
    }

    @Override
    public void onSuccess(BaseResponse<ReimbursementBean> data) {
        // A success code with null data still counts as a failure here.
        if (data != null && data.getResult() == Constant.CODE_RESULT_SUCCESS && data.getData() != null) {
            mView2.onSuccess(data.getData());
        } else {
            if (data != null && data.getError() != null) {
                mView2.onFail(data.getError().getMessage());
            } else {
                mView2.onFail(null);
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        mView2.onFail(msg);
    }
}
