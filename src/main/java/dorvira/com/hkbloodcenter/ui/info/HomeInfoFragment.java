/*
 * Builds the information screen as a tab strip over a ViewPager, one InformationFragment page per
 * column title returned by HomeInfoFragmentPresenter. initData inflates the tab strip into a
 * stack_tab frame found in the host activity, then starts the load; onClick repeats it. onSuccess
 * skips the active and house-blood column types, gives each remaining page its column id, links
 * the tabs to the pager and shows the content. An empty reply shows the empty view, and a failure
 * shows an optional toast dialog plus the error view, both through the last activity on
 * ActivityStack.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrafen.lcrapiddeveloplibrary.SmartTab.SmartTabLayout;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.HomeInfoFragmentAdapter;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.model.info.InformationTitleBean;
import dorvira.com.hkbloodcenter.presenter.info.HomeInfoFragmentPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.ui.BaseFragment;
import dorvira.com.hkbloodcenter.utils.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯页，按栏位分页显示各 InformationFragment
 */
@SuppressLint({"NewApi", "ValidFragment"})
public class HomeInfoFragment extends BaseFragment implements View.OnClickListener, BaseView<List<InformationTitleBean>> {
    @BindView(R.id.pager_info_home)
    ViewPager mViewPager;
    @BindView(R.id.content_home_info)
    RelativeLayout contentLayout;
    @BindView(R.id.container_home_info)
    LinearLayout containerLayout;
    @BindView(R.id.ly_title_information)
    View titleView;

    private SmartTabLayout mSmartTab;

    private HomeInfoFragmentPresenter mPresenter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.homeinfo_fg_layout, container, false);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // stack_tab is looked up in the host activity, not in this fragment's layout, and the tab
        // strip is added to it there.
        FrameLayout mStackTab = ButterKnife.findById(getActivity(), R.id.stack_tab);
        View tabLayout = LayoutInflater.from(getActivity()).inflate(R.layout.tab_top_layout, mStackTab, false);
        mSmartTab = ButterKnife.findById(tabLayout, R.id.view_pager_tab);
        mStackTab.addView(tabLayout);

        ColorStateList csl = getActivity().getResources().getColorStateList(R.color.button_text);
        mSmartTab.setDefaultTabTextColor(csl);
        mSmartTab.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        // Keeps up to three pages on each side of the current one alive when swiping.
        mViewPager.setOffscreenPageLimit(3);

        mPresenter = new HomeInfoFragmentPresenter(this);
        showLoading(true);
        mPresenter.loadData();
    }

    @Override
    public void onClick(View view) {
        // Retries the column load with the loading view shown.
        showLoading(true);
        mPresenter.loadData();
    }

    @Override
    public void onSuccess(List<InformationTitleBean> data) {
        hideLoading();
        if (data != null && data.size() != 0) {
            List<Fragment> frgList = new ArrayList<>();
            List<String> titles = new ArrayList<>();

            for (int i = 0; i < data.size(); i++) {
                InformationTitleBean tmpBean = data.get(i);
                // 过滤 id 为 5 和 6 的栏位
                if (tmpBean.getId() != Constant.TAB_TYPE_ACTIVE && tmpBean.getId() != Constant.TAB_TYPE_HOUSE_BLOOD) {
                    InformationFragment frg = new InformationFragment();
                    Bundle bundle = new Bundle();
                    // Each page gets its column id under the key tabId; with three columns of
                    // which one is the active type, two pages and two titles result.
                    bundle.putInt("tabId", tmpBean.getId());
                    frg.setArguments(bundle);
                    frgList.add(frg);
                    titles.add(tmpBean.getName());
                }
            }
            // The child fragment manager keeps the pages nested inside this fragment.
            HomeInfoFragmentAdapter adapter = new HomeInfoFragmentAdapter(getChildFragmentManager(),
                    frgList, titles);
            mViewPager.setAdapter(adapter);
            mSmartTab.setViewPager(mViewPager);

            // 成功显示contentView
            ActivityStack.getLastActivity().showContentView(containerLayout, contentLayout, titleView);
        } else {
            // An empty or null list shows the empty view instead of tabs.
            hideLoading();
            ActivityStack.getLastActivity().toEmpty(containerLayout, contentLayout, titleView);
        }
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        // A null message skips the dialog, but the error view is still shown when an activity is
        // available.
        if (msg != null) {
            showToastDialog(msg);
        }
        // 加载失败时显示errorView
        BaseActivity activity = ActivityStack.getLastActivity();
        if (activity != null) {
            activity.toError(containerLayout, contentLayout, titleView);
        }
    }
}
