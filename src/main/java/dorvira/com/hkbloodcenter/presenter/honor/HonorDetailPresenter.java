/*
 * Fetches one honour's detail by id through HonorClient and forwards it to a view. This presenter
 * is the request object whose overrides handle the reply.
 */
package dorvira.com.hkbloodcenter.presenter.honor;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.HonorClient;
import dorvira.com.hkbloodcenter.model.honor.HonorDetailBean;

public class HonorDetailPresenter extends BaseRequest<HonorDetailBean> {
    private BaseView<HonorDetailBean> view;

    public HonorDetailPresenter(BaseView<HonorDetailBean> view){
        this.view = view;
    }

    public void findHonorById(String classifypid) {
        HonorClient.getInstance().findHonorById(this,classifypid);
    }

    @Override
    public void onSuccess(BaseResponse<HonorDetailBean> data) {
        if(data == null){
            view.onFail(null);
        }else{
            // The reply fails only when the result is not success and the data is also null. So a
            // success reply with null data reaches onSuccess(null), and a non-success reply that
            // carries data is treated as success.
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

    /**
     * The failure message is dropped, so the view gets null.
     */
    @Override
    public void onFailure(String msg) {
        view.onFail(null);
    }
}
