/*
 * Resubmits an honour application from a caller-supplied map and reports only success or failure
 * to a raw-typed view.
 */
package dorvira.com.hkbloodcenter.presenter.honor;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.HonorClient;

import java.util.HashMap;

public class ReapplyHonorPresenter extends BaseRequest<Long> {

    /**
     * Because BaseView is raw here, onSuccess accepts any payload.
     */
    BaseView view;

    public ReapplyHonorPresenter(BaseView view) {
        this.view = view;
    }

    public void reapplyHonour(HashMap<String, String> map) {
        HonorClient.getInstance().reapplyHonours(this,map);
    }

    @Override
    public void onSuccess(BaseResponse<Long> data) {
        if(data == null){
            view.onFail(null);
        }else{
            // The Long payload is ignored: success calls onSuccess(null), so the view learns only
            // that the reapply went through.
            if(data.getResult() == Constant.CODE_RESULT_SUCCESS){
                view.onSuccess(null);
            }else{
                if(data.getError() != null){
                    view.onFail(data.getError().getMessage());
                }else{
                    view.onFail(null);
                }
            }
        }
    }

    /**
     * Transport failures keep their message.
     */
    @Override
    public void onFailure(String e) {
        view.onFail(e);
    }
}
