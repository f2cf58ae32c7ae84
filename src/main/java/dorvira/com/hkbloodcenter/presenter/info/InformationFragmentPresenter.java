/*
 * Pages through the information items for one parent id and city through PublicClient, as a first
 * load, a refresh or a next page. loadData and refresh both store the mode flag and send the same
 * request, so only their names differ. Every reply reads the shared flag in both overrides, so it
 * is handled in the mode of the latest call. A first load reports success or failure. A next page
 * either appends items or signals the end of the data.
 */
package dorvira.com.hkbloodcenter.presenter.info;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseLoadMoreView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.PublicClient;
import dorvira.com.hkbloodcenter.model.info.InformationBean;

import java.util.List;

public class InformationFragmentPresenter extends BaseRequest<List<InformationBean>> {
    private final BaseLoadMoreView<BaseResponse<List<InformationBean>>> mView;

    public InformationFragmentPresenter(BaseLoadMoreView<BaseResponse<List<InformationBean>>> view) {
        this.mView = view;
    }

    private boolean isLoadMore;

    public void loadData(int offset, int limit, int informationParentId, boolean isLoadMore, String lifecity) {
        this.isLoadMore = isLoadMore;
        PublicClient.getInstance().getHomeInfoTabData(this, offset, limit, informationParentId, lifecity);
    }

    public void refresh(int offset, int limit, int informationParentId, boolean isLoadMore, String lifecity) {
        this.isLoadMore = isLoadMore;
        PublicClient.getInstance().getHomeInfoTabData(this, offset, limit, informationParentId, lifecity);
    }

    @Override
    public void onSuccess(BaseResponse<List<InformationBean>> data) {
        if (isLoadMore) {
            if (data == null) {
                mView.onFail(null);
            } else if ((data.getData() != null) && (data.getResult() == Constant.CODE_RESULT_SUCCESS)) {
                // An empty next page ends paging. Unlike BloodHousePresenter, a null reply or a
                // failed result code calls onFail here instead of ending paging.
                if (data.getData().size() > 0) {
                    mView.addData(data);
                } else {
                    mView.showLoadCompleteAllData();
                }
            } else {
                if (data.getError() != null) {
                    mView.onFail(data.getError().getMessage());
                } else {
                    mView.onFail(null);
                }
            }
        } else {
            if (data == null) {
                mView.onFail(null);
            } else if ((data.getData() != null) && (data.getResult() == Constant.CODE_RESULT_SUCCESS)) {
                if (data.getData().size() > 0) {
                    mView.onSuccess(data);
                } else {
                    // An empty first page fails with the literal 暂无数据. That literal is also the
                    // message when a failed reply has no error object.
                    mView.onFail("暂无数据");
                }
            } else {
                if (data.getError() != null) {
                    mView.onFail(data.getError().getMessage());
                } else {
                    mView.onFail("暂无数据");
                }
            }
        }

    }

    @Override
    public void onFailure(String msg) {
        // As in LoveSinksPresenter, a failed next page ends paging and keeps the list.
        if (isLoadMore) {
            mView.showLoadCompleteAllData();
        } else {
            mView.onFail(msg);
        }
    }
}
