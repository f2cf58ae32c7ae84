/*
 * Sends a request to change the state of messages and reports the outcome to a
 * MessagePresenterView as plain success or failure with no payload. The presenter itself is the
 * callback passed to UserClient, so onSuccess or onFailure runs once the request ends.
 */
package dorvira.com.hkbloodcenter.presenter.sys;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.MessagePresenterView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.UserClient;

public class MessagePresenter extends BaseRequest<Long> {

    private final MessagePresenterView mView;

    public MessagePresenter(MessagePresenterView mView) {
        this.mView = mView;
    }

    /**
     * fromId and sids are passed to the client unchanged, and the outcome arrives only through the
     * view callbacks.
     */
    public void changeMessageState(String fromId, String sids) {
        UserClient.getInstance().modifyMessageState(this, fromId, sids);
    }

    @Override
    public void onSuccess(BaseResponse<Long> data) {
        // No reply, or any result other than 1, counts as failure, and the server's error message
        // is dropped.
        if (data != null && data.getResult() == Constant.CODE_RESULT_SUCCESS) {
            // 修改成功
            mView.onModifySuccess();
        } else {
            mView.onModifyFail();
        }
    }

    @Override
    public void onFailure(String msg) {
        // A transport failure and a rejected change both end in onModifyFail, so the view cannot
        // tell them apart.
        mView.onModifyFail();
    }
}
