/*
 * Loads the user's messages through UserClient and routes the reply to a MessagePresenterView.
 * loadMessage passes this presenter as the request callback. onSuccess separates a failure result
 * code from message data, and a null reply or a transport failure both show the load-failure
 * message.
 */
package dorvira.com.hkbloodcenter.presenter.sys;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.MessagePresenterView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.UserClient;
import dorvira.com.hkbloodcenter.model.sys.MessageBean;

import java.util.List;

/**
 * 获取所有消息
 */
public class GetMessagePresenter extends BaseRequest<List<MessageBean>> {

    private final MessagePresenterView mView;

    public GetMessagePresenter(MessagePresenterView mView) {
        this.mView = mView;
    }


    @Override
    public void onSuccess(BaseResponse<List<MessageBean>> data) {
        if (data != null) {
            // Only the explicit failure code counts as "no messages"; any other result code passes
            // the data on.
            if(data.getResult()==Constant.CODE_RESULT_FAIL){
                if(data.getError()!=null){
                    mView.showNoMessageData(data.getError().getMessage());
                }else{
                    mView.showNoMessageData(null);
                }
            }else{
                // The data list is passed as received, and may be null or empty.
                mView.newMessage(data.getData());
            }
        } else {
            // A null response is treated the same as a network failure.
            mView.showLoadMessageFailMsg();
        }
    }

    @Override
    public void onFailure(String msg) {
        mView.showLoadMessageFailMsg();
    }

    // 查询所有消息
    public void loadMessage(String sid) {
        UserClient.getInstance().queryMessage(this, sid);
    }
}
