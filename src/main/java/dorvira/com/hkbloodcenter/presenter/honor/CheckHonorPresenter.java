package dorvira.com.hkbloodcenter.presenter.honor;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.HonorClient;

/**
 * The view sees a plain string and never the response body. A successful check sends the literal
 * "success".
 */
public class CheckHonorPresenter extends BaseRequest<Object> {
    private final BaseView<String> mView;

    public CheckHonorPresenter(BaseView<String> view){
        this.mView = view;
    }

    public void checkData(String citizenid,String type) {
        HonorClient.getInstance().checkHonourss(this,citizenid,type);
    }

    @Override
    public void onSuccess(BaseResponse<Object> data) {
        // Only error code "1003" counts as a failure here. Any other server error is handed to
        // onSuccess with its message, so the view must tell that message apart from "success".
        // A reply with neither success nor an error fails without a message.
        if(data != null && data.getResult() == Constant.CODE_RESULT_SUCCESS){
            mView.onSuccess("success");
        }else if(data != null && data.getError() != null){
            if("1003".equals(data.getError().getCode())){
                mView.onFail(data.getError().getMessage());
            }else{
                mView.onSuccess(data.getError().getMessage());
            }
        }else{
            mView.onFail(null);
        }
    }

    @Override
    public void onFailure(String e) {
        mView.onFail(e);
    }
}
