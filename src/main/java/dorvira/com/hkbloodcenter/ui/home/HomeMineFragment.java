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
import dorvira.com.hkbloodcenter.ui.reim.DonationRecordActivity;
import dorvira.com.hkbloodcenter.ui.reim.ReimRecordActivity;
import dorvira.com.hkbloodcenter.ui.sys.SuggestActivity;
import dorvira.com.hkbloodcenter.ui.sys.SystemSettingActivity;
import dorvira.com.hkbloodcenter.ui.user.MineDataActivity;

import java.util.List;

/**
 * 我的：显示当前用户，未登录时点击登录，已登录时点击进入个人资料；统计未读消息数，交给服务页显示
 */
public class HomeMineFragment extends BaseFragment implements View.OnClickListener, MessagePresenterView {

    public interface MessageCallBack {
        void callBack(int size);
    }

    private TextView tvName;
    private TextView tvPhone;
    private View layoutUser;
    private View layoutSuggest;
    private View layoutSetting;

    private MessageCallBack messageCallBack;
    private GetMessagePresenter messagePresenter;

    public void setMessageCallBack(MessageCallBack messageCallBack) {
        this.messageCallBack = messageCallBack;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.homemine_fg_layout, container, false);
        layoutUser = view.findViewById(R.id.layout_mine_user);
        tvName = view.findViewById(R.id.tv_mine_name);
        tvPhone = view.findViewById(R.id.tv_mine_phone);
        layoutSuggest = view.findViewById(R.id.layout_mine_suggest);
        layoutSetting = view.findViewById(R.id.layout_mine_setting);
        // 用血记录、献血信息
        view.findViewById(R.id.layout_mine_reim_record).setOnClickListener(v -> startActivity(new Intent(getActivity(), ReimRecordActivity.class)));
        view.findViewById(R.id.layout_mine_donation_record).setOnClickListener(v -> startActivity(new Intent(getActivity(), DonationRecordActivity.class)));
        return view;
    }

    @Override
    protected void initListener() {
        layoutUser.setOnClickListener(this);
        layoutSuggest.setOnClickListener(this);
        layoutSetting.setOnClickListener(this);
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
        if (!hidden) {
            showUser();
        }
    }

    //显示当前用户，并查询其消息
    private void showUser() {
        UserBean user = GreenDaoUtils.getInstance().getUserBean();
        if (user == null) {
            tvName.setText(R.string.click_login);
            tvPhone.setText("");
            showUnread(0);
            return;
        }
        tvName.setText(StringUtils.isEmpty(user.getFullname()) ? user.getMobilephone() : user.getFullname());
        tvPhone.setText(user.getMobilephone());
        messagePresenter.loadMessage(String.valueOf(user.getSid()));
    }

    private void showUnread(int size) {
        if (messageCallBack != null) {
            messageCallBack.callBack(size);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_mine_user:
                if (GreenDaoUtils.getInstance().getUserBean() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineDataActivity.class));
                }
                break;
            case R.id.layout_mine_suggest:
                startActivity(new Intent(getActivity(), SuggestActivity.class));
                break;
            case R.id.layout_mine_setting:
                startActivity(new Intent(getActivity(), SystemSettingActivity.class));
                break;
        }
    }

    @Override
    public void newMessage(List<MessageBean> data) {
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
