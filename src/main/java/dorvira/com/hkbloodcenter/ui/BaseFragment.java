package dorvira.com.hkbloodcenter.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 所有 Fragment 的基类：加载布局 -> 绑定控件 -> 设置监听 -> 加载数据。
 * 加载框、提示框都交给所在的 BaseActivity
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        return (BaseActivity) getActivity();
    }

    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(boolean cancelable) {
        getBaseActivity().showLoading(cancelable);
    }

    public void hideLoading() {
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
}
