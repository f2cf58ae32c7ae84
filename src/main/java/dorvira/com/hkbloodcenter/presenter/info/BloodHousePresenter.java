/*
 * Pages through blood house entries for a classify id, either as a first load or as a next page.
 * loadXXHouseData records the mode in isload before sending the request. Both overrides read that
 * flag, so every reply is handled in the mode of the most recent call. A first load reports
 * success or failure. A next page either appends data or signals that paging has ended.
 */
package dorvira.com.hkbloodcenter.presenter.info;

import dorvira.com.hkbloodcenter.callback.BaseLoadMoreView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.PublicClient;
import dorvira.com.hkbloodcenter.model.info.BloodHouseBean;

import java.util.List;

public class BloodHousePresenter extends BaseRequest<List<BloodHouseBean>> {
    private BaseLoadMoreView<BaseResponse<List<BloodHouseBean>>> view;
    private boolean isload =false;

    public BloodHousePresenter(BaseLoadMoreView<BaseResponse<List<BloodHouseBean>>> view) {
        this.view = view;
    }
    public void loadXXHouseData(int offset, int limit, long classifyid, boolean load){
        isload=load;
        PublicClient.getInstance().getxianxuezhehouse(this,offset, limit,classifyid);
    }

    @Override
    public void onSuccess(BaseResponse<List<BloodHouseBean>> data) {
        // In load-more mode a null response or page ends paging instead of failing.
        if(isload){
            if(data == null || data.getData() == null){
                view.showLoadCompleteAllData();
            }else {
                // The result code is never checked. A page with has_next true is appended even
                // when it is empty.
                if(data.isHas_next()){
                    view.addData(data);
                }else {
                    if(data.getData().size()==0){
                        view.showLoadCompleteAllData();
                    }else{
                        view.addData(data);
                    }
                }
            }
        }else{
            if(data == null || data.getData() == null){
                view.onFail(null);
            }else{
                // A first load with an empty list fails with the literal nodata instead of showing
                // an empty list.
                if(data.getData().size()==0){
                    view.onFail("nodata");
                }else{
                    view.onSuccess(data);
                }

            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // As in LoveSinksPresenter, a failed next page ends paging and keeps the list.
        if (isload) {
            view.showLoadCompleteAllData();
        } else {
            view.onFail(msg);
        }
    }
}
