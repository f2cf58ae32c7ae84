/*
 * Pages through charity entries for a classify id through PublicClient, as a first load or a next
 * page, following the same rules as BloodHousePresenter. loadAiXinHuiData stores the mode in
 * isload before sending the request. Both overrides branch on that flag, so the latest call's mode
 * applies to any reply.
 */
package dorvira.com.hkbloodcenter.presenter.info;

import dorvira.com.hkbloodcenter.callback.BaseLoadMoreView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.PublicClient;
import dorvira.com.hkbloodcenter.model.info.BloodHouseBean;

import java.util.List;

public class LoveSinksPresenter extends BaseRequest<List<BloodHouseBean>> {
    BaseLoadMoreView<BaseResponse<List<BloodHouseBean>>> view;
    boolean isload = false;

    public LoveSinksPresenter(BaseLoadMoreView<BaseResponse<List<BloodHouseBean>>> view) {
        this.view = view;

    }

    public void loadAiXinHuiData(int offset, int limit, long classifyid, boolean isload) {
        this.isload=isload;
        PublicClient.getInstance().getaixibhui(this, offset, limit, classifyid);
    }

    @Override
    public void onSuccess(BaseResponse<List<BloodHouseBean>> data) {
       // The result code is never read in either mode; only whether data is present and how large
       // it is matter.
       if(isload){
           if(data==null || data.getData()==null){
               view.showLoadCompleteAllData();
           }else{
               // When has_next is true the page is appended without checking its size. When it is
               // false, an empty page ends paging. A reply without a page ends it too.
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
           if(data == null || data.getData() == null) {
               view.onFail(null);
           }else{
               // An empty first page fails with the literal noData, whose letter case differs from
               // the nodata sent by BloodHousePresenter.
               if(data.getData().size()==0){
                   view.onFail("noData");
               }else{
                   // The whole response, including has_next, goes to the view.
                   view.onSuccess(data);
               }
           }
       }

    }

    @Override
    public void onFailure(String msg) {
        if (isload) {
            view.showLoadCompleteAllData();
        } else {
            view.onFail(msg);
        }
    }
}
