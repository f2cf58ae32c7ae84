/*
 * Shows the signed-in user's name and phone on the profile tab, sends taps on its rows to other
 * screens, and reports the unread message count to a listener. The user is read from the local
 * database each time the page becomes visible, in onResume or when it is shown again after being
 * hidden. That read also starts a message query through GetMessagePresenter. The presenter answers
 * through newMessage or showNoMessageData, and both pass a count to MessageCallBack. onClick
 * rereads the login state on every tap, so rows that need a user open a dialog instead when no one
 * is signed in.
 */
package dorvira.com.hkbloodcenter.ui.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.MessagePresenterView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.sys.MessageBean;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.sys.GetMessagePresenter;
import dorvira.com.hkbloodcenter.ui.BaseFragment;
import dorvira.com.hkbloodcenter.ui.account.LoginActivity;
import dorvira.com.hkbloodcenter.ui.honor.MyHonourActivity;
import dorvira.com.hkbloodcenter.ui.info.HomeInfoActivity;
import dorvira.com.hkbloodcenter.ui.reim.DonationRecordActivity;
import dorvira.com.hkbloodcenter.ui.reim.ReimRecordActivity;
import dorvira.com.hkbloodcenter.ui.sys.SuggestActivity;
import dorvira.com.hkbloodcenter.ui.sys.SystemSettingActivity;
import dorvira.com.hkbloodcenter.ui.user.BankActivity;
import dorvira.com.hkbloodcenter.ui.user.MineDataActivity;

import java.util.List;

/**
 * 我的：显示当前用户，未登录时点击登录，已登录时点击进入个人资料；统计未读消息数，交给服务页显示
 */
public class HomeMineFragment extends BaseFragment implements View.OnClickListener, MessagePresenterView {

    /**
     * Receives the unread count. It is zero when no user is signed in or the query returned
     * nothing.
     */
    public interface MessageCallBack {
        void callBack(int size);
    }

    //可点击的行
    private static final int[] ROWS = {R.id.layout_mine_user, R.id.layout_mine_reim_record, R.id.layout_mine_donation_record,
            R.id.layout_mine_honour, R.id.layout_mine_bank, R.id.layout_mine_message, R.id.layout_mine_suggest, R.id.layout_mine_setting};

    private View root;
    private TextView tvName;
    private TextView tvPhone;

    /**
     * May stay null; counts are then dropped in showUnread.
     */
    private MessageCallBack messageCallBack;
    private GetMessagePresenter messagePresenter;

    public void setMessageCallBack(MessageCallBack messageCallBack) {
        this.messageCallBack = messageCallBack;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        root = inflater.inflate(R.layout.homemine_fg_layout, container, false);
        tvName = root.findViewById(R.id.tv_mine_name);
        tvPhone = root.findViewById(R.id.tv_mine_phone);
        return root;
    }

    @Override
    protected void initListener() {
        // Only the ids in ROWS get this listener, so a new row needs both an entry there and a
        // case in onClick.
        for (int row : ROWS) {
            root.findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        messagePresenter = new GetMessagePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs with hide and show does not call onResume, so the user is also refreshed
        // here when the page becomes visible.
        if (!hidden) {
            showUser();
        }
    }

    //显示当前用户，并查询其消息
    private void showUser() {
        UserBean user = GreenDaoUtils.getInstance().getUserBean();
        // With no user, the count is reset to zero and no message query is made.
        if (user == null) {
            tvName.setText(R.string.click_login);
            tvPhone.setText("");
            showUnread(0);
            return;
        }
        // The name falls back to the mobile number when the full name is empty. For example,
        // fullname "" with a mobile number set shows that number on both lines.
        tvName.setText(StringUtils.isEmpty(user.getFullname()) ? user.getMobilephone() : user.getFullname());
        tvPhone.setText(user.getMobilephone());
        // Relies on messagePresenter having been created in initData before the page is first
        // shown.
        messagePresenter.loadMessage(String.valueOf(user.getSid()));
    }

    private void showUnread(int size) {
        if (messageCallBack != null) {
            messageCallBack.callBack(size);
        }
    }

    @Override
    public void onClick(View v) {
        // Read at tap time rather than cached, so a login or logout since the page was shown takes
        // effect at once.
        boolean login = GreenDaoUtils.getInstance().getUserBean() != null;
        switch (v.getId()) {
            case R.id.layout_mine_user:
                startActivity(new Intent(getActivity(), login ? MineDataActivity.class : LoginActivity.class));
                break;
            case R.id.layout_mine_suggest:
                startActivity(new Intent(getActivity(), SuggestActivity.class));
                break;
            case R.id.layout_mine_setting:
                startActivity(new Intent(getActivity(), SystemSettingActivity.class));
                break;
            // 以下需要登录
            case R.id.layout_mine_reim_record:
                startForUser(login, ReimRecordActivity.class);
                break;
            case R.id.layout_mine_donation_record:
                startForUser(login, DonationRecordActivity.class);
                break;
            case R.id.layout_mine_honour:
                startForUser(login, MyHonourActivity.class);
                break;
            case R.id.layout_mine_bank:
                startForUser(login, BankActivity.class);
                break;
            case R.id.layout_mine_message:
                startForUser(login, HomeInfoActivity.class);
                break;
        }
    }

    private void startForUser(boolean login, Class<?> screen) {
        if (login) {
            startActivity(new Intent(getActivity(), screen));
        } else {
            showNotLoginDialog(getActivity());
        }
    }

    @Override
    public void newMessage(List<MessageBean> data) {
        // Counts every message whose isread is not MESSAGE_STATE_READ, including a null isread.
        // For example, three messages with one marked read give 2. A null list gives 0.
        int unread = 0;
        if (data != null) {
            for (MessageBean bean : data) {
                if (!Constant.MESSAGE_STATE_READ.equals(bean.getIsread())) {
                    unread++;
                }
            }
        }
        showUnread(unread);
    }

    @Override
    public void showNoMessageData(String msg) {
        showUnread(0);
    }

    /**
     * A failed load leaves the last reported count unchanged.
     */
    @Override
    public void showLoadMessageFailMsg() {
    }

    @Override
    public void onModifySuccess() {
    }

    @Override
    public void onModifyFail() {
    }
}
