/*
 * Searches organizations page by page and reports to a load-more view, with the isload flag from
 * each request deciding how the reply is shown. A load-more reply either appends data or signals
 * that everything has been loaded. A first-page reply either fills the view, reports "noData" for
 * an empty list, or fails.
 */
package dorvira.com.hkbloodcenter.presenter.reim;

import dorvira.com.hkbloodcenter.callback.BaseLoadMoreView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.ReimClient;
import dorvira.com.hkbloodcenter.model.rei.ReturnBloodOrgBean;

import java.util.List;

public class SearchOrgPresenter extends BaseRequest<List<ReturnBloodOrgBean>> {


    private BaseLoadMoreView<BaseResponse<List<ReturnBloodOrgBean>>> view;
    /**
     * Holds the mode of the latest request and is read by both callbacks, so it is set before the
     * client is called.
     */
    private boolean isload;

    public SearchOrgPresenter( BaseLoadMoreView<BaseResponse<List<ReturnBloodOrgBean>>> view) {
        this.view = view;
    }

    public void searchOrganization(int pageNumber,int pageSize,String searchConditions,boolean isLoadMore){
        isload=isLoadMore;
        ReimClient.getInstance().searchOrganization(this, pageNumber, pageSize, searchConditions);
    }



    @Override
    public void onSuccess(BaseResponse<List<ReturnBloodOrgBean>> data) {
        if (isload) {
            if (data == null) {
                view.showLoadCompleteAllData();
            } else {
                if (data.isHas_next()) {
                    view.addData(data);
                } else {
                    // When there is no further page, an empty list ends loading, while a non-empty
                    // last page is still appended.
                    if (data.getData().size() == 0) {
                        view.showLoadCompleteAllData();
                    } else {

                        view.addData(data);
                    }
                }
            }
        } else {
            if (data == null) {
                view.onFail(null);
            } else {
                if(data.getData().size()==0){
                    view.onFail("noData");
                }else {
                    view.onSuccess(data);
                }
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        if (isload) {
            // A failed load-more marks the list as complete instead of showing an error.
            view.showLoadCompleteAllData();
        } else {
            view.onFail(msg);
        }
    }
}
