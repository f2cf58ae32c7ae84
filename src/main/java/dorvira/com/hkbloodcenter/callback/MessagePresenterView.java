/*
 * Callbacks for a list of messages, an empty result with a message, a load failure, and the result
 * of a modify request.
 */
package dorvira.com.hkbloodcenter.callback;

import dorvira.com.hkbloodcenter.model.sys.MessageBean;

import java.util.List;

/**
 * 消息的查询及标记已读的回调
 */
public interface MessagePresenterView {

    void newMessage(List<MessageBean> data);

    void showNoMessageData(String msg);

    void showLoadMessageFailMsg();

    void onModifySuccess();

    void onModifyFail();
}
