/*
 * Sends an honour application built from a caller-supplied map and reports the outcome to a view.
 * applyHonour passes this presenter to HonorClient as the request object. The onSuccess and
 * onFailure overrides below each turn a reply into exactly one view callback.
 */
package dorvira.com.hkbloodcenter.presenter.honor;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.HonorClient;
import dorvira.com.hkbloodcenter.model.honor.HonorDetailBean;

import java.util.HashMap;

public class ApplyHonorPresenter extends BaseRequest<HonorDetailBean>{
    private final BaseView<HonorDetailBean> mView;
    
    public ApplyHonorPresenter(BaseView<HonorDetailBean> view){
        this.mView = view;
    }

    public void applyHonour(HashMap<String, String> map) {
        HonorClient.getInstance().applyHonours(this,map);
    }

    /**
     * Success needs both the success result code and a non-null payload. A success reply with no
     * data still fails, with a null message.
     */
    @Override
    public void onSuccess(BaseResponse<HonorDetailBean> data) {
        if(data == null){
            mView.onFail(null);
        }else{
            if(data.getResult() == Constant.CODE_RESULT_SUCCESS){
                if(data.getData() != null){
                    mView.onSuccess(data.getData());
                }else{
                    mView.onFail(null);
                }
            }else{
                if(data.getError() != null){
                    mView.onFail(data.getError().getMessage());
                }else{
                    mView.onFail(null);
                }
            }
        }
    }

    /**
     * The failure message is passed to the view unchanged.
     */
    @Override
    public void onFailure(String e) {
        mView.onFail(e);
    }

}
