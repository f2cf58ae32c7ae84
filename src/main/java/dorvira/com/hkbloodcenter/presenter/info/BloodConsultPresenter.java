/*
 * Loads donation addresses for a city and an honour filter through PublicClient and forwards the
 * list to a view.
 */
package dorvira.com.hkbloodcenter.presenter.info;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.PublicClient;
import dorvira.com.hkbloodcenter.model.info.AddressBean;

import java.util.List;

public class BloodConsultPresenter extends BaseRequest<List<AddressBean>> {
    BaseView<List<AddressBean>> view;
    public BloodConsultPresenter(BaseView<List<AddressBean>> view) {
        this.view =view;
    }

    @Override
    public void onSuccess(BaseResponse<List<AddressBean>> data) {
        if(data == null){
            view.onFail(null);
        }else{
            // This uses the same test as HonorDetailPresenter: a reply fails only when it is
            // non-success and its data is null. A success reply with null data therefore gives
            // onSuccess(null).
            if((data.getResult()!=Constant.CODE_RESULT_SUCCESS)&&(data.getData()==null)){
                if(data.getError()!=null){
                    view.onFail(data.getError().getMessage());
                }else{
                    view.onFail(null);
                }
            }else{
                view.onSuccess(data.getData());
            }
        }
    }
    public void loadAddressList(String lifecity,String great_honor){
        PublicClient.getInstance().getAddressList(this,lifecity,great_honor);
    }

    /**
     * Unlike HonorDetailPresenter, this passes the failure message on to the view.
     */
    @Override
    public void onFailure(String msg) {
        view.onFail(msg);
    }
}
