/*
 * URL-encodes a JSON string into the form field named json, sends it through HonorClient and
 * reports the reply to a raw-typed view.
 */
package dorvira.com.hkbloodcenter.presenter.honor;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.HonorClient;

import java.net.URLEncoder;
import java.util.HashMap;

public class UploadFileResultPresenter extends BaseRequest<Long> {
    private BaseView view;

    public UploadFileResultPresenter(BaseView view) {
        this.view = view;

    }
    public void mulifyFile(String json){
        // A null json sends nothing, so neither view callback fires for that call.
        if(json!=null){
            // The one-argument URLEncoder.encode uses the platform default charset. It turns
            // spaces into plus signs and escapes braces and quotes.
            String jsonString = URLEncoder.encode(json);
            HashMap<String,String> map = new HashMap<>();
            map.put("json",jsonString);
            HonorClient.getInstance().mulifyfile(this,map);
        }
    }

    @Override
    public void onSuccess(BaseResponse<Long> data) {
        if(data==null){
            view.onFail(null);
        }else{
            if(data.getResult()==Constant.CODE_RESULT_SUCCESS){
                // The whole response, not just its data, is passed to the view.
                view.onSuccess(data);
            }else {
                if(data.getError()!=null){
                    view.onFail(data.getError().getMessage());
                }else{
                    view.onFail(null);
                }
            }
        }
    }

    @Override
    public void onFailure(String e) {
        view.onFail(null);
    }

}
