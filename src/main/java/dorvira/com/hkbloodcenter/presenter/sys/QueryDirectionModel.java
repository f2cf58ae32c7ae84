/*
 * Queries a list of DDBean entries for a code and hands the list or an error message to a
 * BaseView. query stores the listener and both callbacks read it, so query must run before any
 * reply arrives. A later query replaces the listener for replies still pending.
 */
package dorvira.com.hkbloodcenter.presenter.sys;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.PublicClient;
import dorvira.com.hkbloodcenter.model.common.DDBean;

import java.util.List;

public class QueryDirectionModel extends BaseRequest<List<DDBean>> {
    private BaseView<List<DDBean>> listener;

    public void query(BaseView<List<DDBean>> listener, String code) {
        this.listener = listener;
        PublicClient.getInstance().queryDirection(this, code);
    }

    @Override
    public void onSuccess(BaseResponse<List<DDBean>> data) {
        // A missing reply, and a failed result without an error object, both reach the listener
        // with a null message.
        if (data == null) {
            listener.onFail(null);
        } else if (data.getResult() == Constant.CODE_RESULT_SUCCESS) {
            listener.onSuccess(data.getData());
        } else if (data.getError() != null) {
            listener.onFail(data.getError().getMessage());
        } else {
            listener.onFail(null);
        }
    }

    @Override
    public void onFailure(String msg) {
        listener.onFail(msg);
    }
}
