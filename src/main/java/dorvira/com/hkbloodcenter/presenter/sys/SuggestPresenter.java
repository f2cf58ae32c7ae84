/*
 * Submits feedback made of a name, phone and content, either at once or after a delay, and
 * forwards the returned SuggestBean or an error message to the view. Both overloads end in the
 * same request, with the presenter as the response callback.
 */
package dorvira.com.hkbloodcenter.presenter.sys;

import android.os.Handler;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.PublicClient;
import dorvira.com.hkbloodcenter.model.sys.SuggestBean;

import java.util.HashMap;

/**
 *      反馈的presenter
 */
public class SuggestPresenter extends BaseRequest<SuggestBean> {
    private final BaseView<SuggestBean> mView;

    public SuggestPresenter(BaseView<SuggestBean> mView) {
        this.mView = mView;
    }
    public void commitData(String name, String phone, String content) {
        // Each field goes under a fixed key, and a null argument becomes a null value in the map.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", phone);
        params.put("content", content);

        PublicClient.getInstance().commitSuggest(this, params);
    }

    /**
     * 延迟提交反馈
     *
     * @param name     姓名
     * @param phone    电话
     * @param content  反馈内容
     * @param millSecS 毫秒数
     */
    public void commitData(String name, String phone, String content, long millSecS) {
        // A Handler built with no arguments binds to the calling thread's Looper, so this overload
        // must be called from a thread that has one. The submit then runs on that same thread
        // after millSecS milliseconds.
        new Handler().postDelayed(() -> commitData(name, phone, content), millSecS);
    }

    @Override
    public void onSuccess(BaseResponse<SuggestBean> data) {
        if (data == null) {
            mView.onFail(null);
        } else if (data.getResult() == Constant.CODE_RESULT_SUCCESS) {
            mView.onSuccess(data.getData());
        } else {
            if (data.getError() != null) {
                mView.onFail(data.getError().getMessage());
            } else {
                mView.onFail(null);
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        mView.onFail(msg);
    }
}
