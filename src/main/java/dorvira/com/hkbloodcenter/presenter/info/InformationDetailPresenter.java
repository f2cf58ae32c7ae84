/*
 * Loads one information article by id through PublicClient and forwards its detail to a view.
 */
package dorvira.com.hkbloodcenter.presenter.info;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.PublicClient;
import dorvira.com.hkbloodcenter.model.info.InformationDetailBean;

public class InformationDetailPresenter extends BaseRequest<InformationDetailBean>{
    private final BaseView<InformationDetailBean> mView;

    public InformationDetailPresenter(BaseView<InformationDetailBean> view) {
        this.mView = view;
    }

    public void loadData(int informationId) {
        PublicClient.getInstance().getInfoDetailData(this,informationId);
    }

    @Override
    public void onSuccess(BaseResponse<InformationDetailBean> data) {
        if(data != null){
            // Only the result code decides the outcome. A success reply hands its data to the view
            // even when that data is null, so the view must allow for null.
            if(data.getResult() == Constant.CODE_RESULT_SUCCESS){
                mView.onSuccess(data.getData());
            }else{
                // A failed reply with no error object gives onFail(null), just as a null reply
                // does.
                if(data.getError() != null){
                    mView.onFail(data.getError().getMessage());
                }else{
                    mView.onFail(null);
                }
            }
        }else{
            mView.onFail(null);
        }
    }

    @Override
    public void onFailure(String msg) {
        mView.onFail(msg);
    }
}
