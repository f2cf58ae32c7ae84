/*
 * Base class for fragments. onCreateView inflates the layout, binds views, sets listeners and
 * loads data through abstract hooks, in that order. Loading, toast dialogs and empty views are
 * handed to the host activity, which must be a BaseActivity. It also offers prompts that send the
 * user to login, real-name verification or bank-card screens. Built-in resource arrays map display
 * names to codes.
 */
package dorvira.com.hkbloodcenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.dialog.MyDialogHint;
import dorvira.com.hkbloodcenter.ui.account.LoginActivity;
import dorvira.com.hkbloodcenter.ui.user.BankActivity;
import dorvira.com.hkbloodcenter.ui.user.RealUserActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有 Fragment 的基类：加载布局 -> 绑定控件 -> 设置监听 -> 加载数据。
 * 加载框、提示框都交给所在的 BaseActivity
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding needs the inflated view, so it follows initView. initListener and initData then
        // run with the fields already filled.
        View view = initView(inflater, container);
        ButterKnife.bind(this, view);
        initListener();
        initData();
        return view;
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initListener();

    protected abstract void initData();

    private BaseActivity getBaseActivity() {
        // Assumes the host is a BaseActivity. Any other host throws ClassCastException, and a
        // detached fragment yields null.
        return (BaseActivity) getActivity();
    }

    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(boolean cancelable) {
        // Unlike hideLoading, this has no null check, so it must be called while the fragment is
        // attached.
        getBaseActivity().showLoading(cancelable);
    }

    public void hideLoading() {
        // The guard lets late callbacks run after the fragment has left its activity without a
        // NullPointerException.
        if (getActivity() != null) {
            getBaseActivity().hideLoading();
        }
    }

    public void showToastDialog(String msg) {
        getBaseActivity().showToastDialog(msg);
    }

    public View getNoDataView(String msg, boolean showRetry, View.OnClickListener listener) {
        return getBaseActivity().getNoDataView(msg, showRetry, listener);
    }

    //未登录：去登录
    public void showNotLoginDialog(Activity activity) {
        showGoDialog(activity, R.string.not_login, new Intent(activity, LoginActivity.class));
    }

    //未实名认证：去实名认证
    public void showNotAuthenticationDialog(Activity activity) {
        showGoDialog(activity, R.string.not_authentication, new Intent(activity, RealUserActivity.class));
    }

    //没有银行卡：去添加银行卡
    public void showBindBankDialog(Activity activity) {
        showGoDialog(activity, R.string.not_bind_bank, new Intent(activity, BankActivity.class));
    }

    private void showGoDialog(Activity activity, int msgResId, Intent intent) {
        // Uses the activity passed in, not getActivity, for both the message text and the
        // navigation. Cancel only closes the dialog.
        new MyDialogHint(activity, R.style.MyDialog1, activity.getString(msgResId), new MyDialogHint.ClickCallBack() {
            @Override
            public void onOkClick() {
                activity.startActivity(intent);
            }

            @Override
            public void onCancelClick() {
            }
        }).show();
    }

    //城市、文化程度、职业、血型、RH 血型的名称对应的代码，字典没有加载时使用
    public Map<String, String> getCityNameHashMap() {
        return nameCodeMap(R.array.array_city_honor, R.array.array_city_honor_code);
    }

    public Map<String, String> getEduNameHashMap() {
        return nameCodeMap(R.array.array_education, R.array.array_education_code);
    }

    public Map<String, String> getOccupationNameHashMap() {
        return nameCodeMap(R.array.array_occupation, R.array.array_occupation_code);
    }

    public Map<String, String> getAboNameHashMap() {
        return nameCodeMap(R.array.array_abo, R.array.array_abo_code);
    }

    public Map<String, String> getRhNameHashMap() {
        return nameCodeMap(R.array.array_rh, R.array.array_rh_code);
    }

    /**
     * Pairs the two arrays by index, so names[i] maps to codes[i]. If the names were ["A","B"] and
     * the codes ["1","2"], then "B" would map to "2".
     */
    private Map<String, String> nameCodeMap(int namesId, int codesId) {
        String[] names = getResources().getStringArray(namesId);
        String[] codes = getResources().getStringArray(codesId);
        Map<String, String> map = new HashMap<>();
        // Loops over the names. A codes array shorter than the names throws
        // ArrayIndexOutOfBoundsException, and any extra codes are ignored.
        for (int i = 0; i < names.length; i++) {
            // If a name appears twice, the later code replaces the earlier one.
            map.put(names[i], codes[i]);
        }
        return map;
    }
}
