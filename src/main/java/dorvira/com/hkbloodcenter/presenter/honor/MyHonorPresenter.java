/*
 * Loads a citizen's honour list through HonorClient, either now or after a delay, and hands the
 * result to a view through this presenter's overrides.
 */
package dorvira.com.hkbloodcenter.presenter.honor;

import android.os.Handler;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.HonorClient;
import dorvira.com.hkbloodcenter.model.honor.HonourBean;

public class MyHonorPresenter extends BaseRequest<HonourBean>{
    private final BaseView<HonourBean> mView;

    public MyHonorPresenter(BaseView<HonourBean> view){
        this.mView = view;
    }

    public void loadData(String citizenid) {
        HonorClient.getInstance().getHonours(this,citizenid);
    }

    public void loadData(String citizenid,long time){
        // The no-argument Handler binds to the calling thread's Looper, so the calling thread must
        // have one. The reload runs on that thread after time milliseconds.
        new Handler().postDelayed(()->loadData(citizenid),time);
    }

    /**
     * A success code forwards the data even when it is null. Otherwise the server's error message,
     * or null, goes to onFail.
     */
    @Override
    public void onSuccess(BaseResponse<HonourBean> data) {
        if(data!= null){
            if(data.getResult() == Constant.CODE_RESULT_SUCCESS){
                mView.onSuccess(data.getData());
            }else{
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
        mView.onFail(null);
    }

}
