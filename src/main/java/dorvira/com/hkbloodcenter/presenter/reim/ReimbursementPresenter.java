/*
 * Submits a reimbursement application and reports to an untyped BaseView. On the success code the
 * view receives the result code itself rather than any body data, because the response body is
 * typed as Object.
 */
package dorvira.com.hkbloodcenter.presenter.reim;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.ReimClient;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementBean;

public class ReimbursementPresenter extends BaseRequest<Object> {
    BaseView view;

    public ReimbursementPresenter(BaseView v) {
        view = v;
    }

    public void applyReimbursement(ReimbursementBean bean) {
        ReimClient.getInstance().applyReimbursement(this,bean);
    }

    @Override
    public void onSuccess(BaseResponse<Object> data) {
        if (data != null && data.getResult() == Constant.CODE_RESULT_SUCCESS) {
            view.onSuccess(data.getResult());
        } else if (data != null && data.getError() != null && data.getError().getMessage() != null) {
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
