/*
 * Fetches the home screen's information titles with a single request through PublicClient, with no
 * paging, and forwards the list to a view.
 */
package dorvira.com.hkbloodcenter.presenter.info;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.PublicClient;
import dorvira.com.hkbloodcenter.model.info.InformationTitleBean;

import java.util.List;

public class HomeInfoFragmentPresenter extends BaseRequest<List<InformationTitleBean>>{
    private final BaseView<List<InformationTitleBean>> mView;

    public HomeInfoFragmentPresenter(BaseView<List<InformationTitleBean>> view){
        this.mView = view;
    }

    public void loadData(){
        PublicClient.getInstance().getHomeInfoTitleList(this);
    }

    @Override
    public void onSuccess(BaseResponse<List<InformationTitleBean>> data) {
        // Success needs both non-null data and the success code. Anything else fails with the
        // server's error message when there is one, and null otherwise. An empty list still counts
        // as success.
        if(data == null){
            mView.onFail(null);
        }else if((data.getData() != null)&&(data.getResult() == Constant.CODE_RESULT_SUCCESS)){
            mView.onSuccess(data.getData());
        }else{
            if(data.getError() != null){
                mView.onFail(data.getError().getMessage());
            }else{
                mView.onFail(null);
            }
        }
    }

    /**
     * Transport failures keep their message.
     */
    @Override
    public void onFailure(String msg) {
        mView.onFail(msg);
    }
}
