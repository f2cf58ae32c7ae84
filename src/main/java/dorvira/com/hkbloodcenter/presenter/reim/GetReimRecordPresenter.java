/*
 * Loads the current user's reimbursement records, taking the lookup key from local storage. If the
 * stored user has an id card, that is the key; otherwise the session id is used. The reply reaches
 * the view as the record list on success, or as the server's error message or null on failure.
 */
package dorvira.com.hkbloodcenter.presenter.reim;

import com.blankj.utilcode.util.StringUtils;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.ReimClient;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementRecord;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

import java.util.List;

public class GetReimRecordPresenter extends BaseRequest<List<ReimbursementRecord>> {


    private BaseView<List<ReimbursementRecord>> mView;

    public GetReimRecordPresenter(BaseView<List<ReimbursementRecord>> mView) {
        this.mView = mView;
    }

    public void queryAll() {
        UserBean bean = GreenDaoUtils.getInstance().getUserBean();
        String idcard = "";
        // A missing user bean is treated like an empty id card, so the query falls back to the
        // session id.
        if (bean == null) {
            idcard = "";
        } else {
            idcard = bean.getIdcard();
        }
        if (!StringUtils.isEmpty(idcard)) {//无身份证时改用sid查询
            // Exactly one of sid and idcard is sent and the other is null. The literals 3 and 200
            // and the first-page constant are passed unchanged on both branches.
            ReimClient.getInstance().queryReimRecord(this,null,idcard,3,200,Constant.FIRST_PAGE);
        } else {
            Long sid = SharedPrefUtil.getInstance().getSid();
            ReimClient.getInstance().queryReimRecord(this,sid,null,3,200,Constant.FIRST_PAGE);
        }
    }


    @Override
    public void onSuccess(BaseResponse<List<ReimbursementRecord>> data) {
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
