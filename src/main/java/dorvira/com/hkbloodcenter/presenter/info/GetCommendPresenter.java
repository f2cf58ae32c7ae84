/*
 * Loads commendation lists at country or province level through PublicClient, optionally filtered
 * by prize year, and forwards them to a view.
 */
package dorvira.com.hkbloodcenter.presenter.info;

import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.PublicClient;
import dorvira.com.hkbloodcenter.model.info.CommendBean;

import java.util.List;

public class GetCommendPresenter extends BaseRequest<List<CommendBean>> {
    BaseView<List<CommendBean>> view;
    public GetCommendPresenter(BaseView<List<CommendBean>> view) {
        this.view=view;
    }

    public void loadCountryBiaoZhang( String countrycode,String prizeyear) {
        // A null year or the literal 全部 selects the overload without a year, so no year filter is
        // sent. Any other value is sent as the year filter.
        if(prizeyear==null||prizeyear.equals("全部")){
            PublicClient.getInstance().getCountryBiaoZhang(this,countrycode);
        }else{
            PublicClient.getInstance().getCountryBiaoZhang(this,countrycode,prizeyear);
        }
    }
    public void loadProvinceBiaoZhang( String lifecity,String prizeyear) {
        // This follows the same year rule as loadCountryBiaoZhang.
        if(prizeyear==null||prizeyear.equals("全部")){
            PublicClient.getInstance().getPrivinceBiaoZhang(this,lifecity);
        }else{
            PublicClient.getInstance().getPrivinceBiaoZhang(this,lifecity,prizeyear);
        }
    }
    @Override
    public void onSuccess(BaseResponse<List<CommendBean>> data) {

        if(data==null){
            view.onFail(null);
        }else{
            // The result code is not read here. Any reply with non-null data counts as success,
            // even an empty list. Only a reply without data falls through to the error message or
            // null.
            if(data.getData()!=null ){
                view.onSuccess(data.getData());
            }else{
                if(data.getError()!=null){
                    view.onFail(data.getError().getMessage());
                }else{
                    view.onFail(null);
                }

            }
        }

    }
    @Override
    public void onFailure(String msg) {
        view.onFail(msg);
    }
}
