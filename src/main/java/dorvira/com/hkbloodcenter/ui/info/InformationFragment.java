/*
 * Lists the information items for one tab in a pull-to-refresh RecyclerView with paged loading.
 * initData shows the tab's locally cached beans if there are any; otherwise it asks
 * InformationFragmentPresenter for page 1. The fragment is handed to that presenter as its
 * BaseLoadMoreView, and the callbacks onSuccess, addData, onFail and showLoadCompleteAllData
 * update the screen. onSuccess replaces the list and the cache, addData appends a page, and the
 * failure paths swap the SpringView for an error or empty view whose refresh button calls onClick.
 * Tapping a row opens InformationDetailActivity for a result, and its return bumps that row's view
 * count locally.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.container.DefaultHeader;
import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.InformationFragmentAdapter;
import dorvira.com.hkbloodcenter.callback.BaseLoadMoreView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.info.InformationBean;
import dorvira.com.hkbloodcenter.presenter.info.InformationFragmentPresenter;
import dorvira.com.hkbloodcenter.ui.BaseFragment;
import dorvira.com.hkbloodcenter.utils.DividerItemDecoration;
import dorvira.com.hkbloodcenter.utils.YLog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi", "ValidFragment"})
public class InformationFragment extends BaseFragment implements SpringView.OnFreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,BaseLoadMoreView<BaseResponse<List<InformationBean>>> ,BaseQuickAdapter.OnRecyclerViewItemClickListener,View.OnClickListener{
    // Page size for every request and for openLoadMore.
    private static final int PAGE_ITEMS = 8;

    private static final int FIRST_PAGE = 1;

    // Request code for the detail screen; onActivityResult reacts to it whatever the result code.
    private static final int CODE_START_ACTIVITY_INFO_DETAIL = 2000;

    private InformationFragmentAdapter mAdapter;
    @BindView(R.id.rv_list)
    RecyclerView mRecycleView;

    @BindView(R.id.spring_view)
    SpringView mSpringView;
    @BindView(R.id.container_info)
    LinearLayout containerLayout;
    private InformationFragmentPresenter presenter;

    private int infoTabIndex;
    //当前页
    private int currentPage;
    //当前选中的页中的item index
    private int currentPosition;

    // Last response from onSuccess or addData; its has_next and pages decide whether
    // onLoadMoreRequested fetches more.
    private BaseResponse<List<InformationBean>> item;
    private View noDataView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.layout_info_fragment_tabs, container, false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // tabId selects the cache entries, the request's tab and the row layout; arguments must be
        // set, since bundle is used without a null check.
        int tabId = bundle.getInt("tabId");
        presenter = new InformationFragmentPresenter(this);
        infoTabIndex = tabId;
        currentPage = FIRST_PAGE;
        // initView must run before the onSuccess call below, because onSuccess uses mAdapter.
        initView();
        List<InformationBean>  data = GreenDaoUtils.getInstance().getInfoBeans(tabId);
        // Cached items are shown at once through onSuccess with no network request; only an empty
        // cache triggers a load of page 1.
        if(data!=null&&data.size()>0) {
            onSuccess(new BaseResponse<List<InformationBean>>(data));
        }else{
            showLoading(true);
            presenter.loadData(FIRST_PAGE, PAGE_ITEMS, infoTabIndex, false,null);
        }
    }

    public void initView() {
        mSpringView.setListener(this);
        mSpringView.setHeader(new DefaultHeader(getActivity()));
        //设置recyclerView分割线
        mRecycleView.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL_LIST));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mRecycleView.setHasFixedSize(true);
        //设置adapter
        if (infoTabIndex == Constant.TAB_TYPE_AI_XIN_HUI) {
            mAdapter = new InformationFragmentAdapter(this, R.layout.list_item_love_sinksi, null);
        } else {
            mAdapter = new InformationFragmentAdapter(this, R.layout.list_item_info_home, null);
        }
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.openLoadMore(PAGE_ITEMS, true);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        YLog.e("onRefresh");
        //刷新数据
        currentPage = FIRST_PAGE;
        presenter.refresh(FIRST_PAGE, PAGE_ITEMS, infoTabIndex, false,null);
    }

    @Override
    public void onLoadmore() {

    }

    private void showStopLoadMoreView() {
        // After a 2 s delay, load-more is switched off and a "no more data" footer is appended.
        // Each call adds another footer. The footer is inflated from the list's context, which
        // stays when the fragment has left its activity in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                View view1 = LayoutInflater.from(mRecycleView.getContext()).inflate(R.layout
                        .layout_no_data_more, (ViewGroup) mRecycleView.getParent(), false);
                mAdapter.addFooterView(view1);
            }
        }, 2000L);
    }

    @Override
    public void onLoadMoreRequested() {
        YLog.e("onLoadMoreRequested");
        // Example: on page 2 of 3 with has_next true, currentPage becomes 3 and page 3 is
        // requested; on page 3 of 3 it stays 3, so page 3 is requested again. With no response or
        // no has_next, the delayed no-more-data footer is added instead.
        if (item != null && item.isHas_next()) {
            if(currentPage<item.getPages()) {
                currentPage++;
            }
            presenter.loadData(currentPage, PAGE_ITEMS, infoTabIndex, true,null);
        } else {
            showStopLoadMoreView();
        }
    }


    // Detaches the current empty or error view and the SpringView so either can be added again,
    // because addView throws for a view that still has a parent.
    private void removeView() {
        if(noDataView!=null) {
            containerLayout.removeView(noDataView);
        }
        containerLayout.removeView(mSpringView);
    }

    // skips items whose status is "9"
    @NonNull
    private List<InformationBean> filterData(BaseResponse<List<InformationBean>> data) {
        // Builds a new list and leaves the response unfiltered; onSuccess caches the unfiltered
        // data.
        List<InformationBean> tmpList = new ArrayList<>();
        for(InformationBean bean: data.getData()) {
            if(!TextUtils.isEmpty(bean.getStatus())&& "9".equals(bean.getStatus())){
                continue;
            }
            tmpList.add(bean);
        }
        return tmpList;
    }

    /**
     * 移除刷新界面，打开无网络界面
     */
    public void toError() {
        removeView();
        noDataView = getNoDataView("很遗憾，页面加载失败", true, this);
        containerLayout.addView(noDataView);
    }

    /**
     * 移除刷新界面，打开无数据界面
     */
    public void toEmpty() {
        removeView();
        noDataView = getNoDataView("很遗憾，没有找到数据", false, this);
        containerLayout.addView(noDataView);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
        // The detail activity reads this int as its item id; currentPosition remembers the row so
        // its count can be bumped on return.
        intent.putExtra("id", mAdapter.getItem(position).getId().intValue());
        currentPosition = position;
        startActivityForResult(intent, CODE_START_ACTIVITY_INFO_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_START_ACTIVITY_INFO_DETAIL:
                // Any return from the detail screen counts as one view: the row's pageviews is
                // incremented locally, and the row is removed and re-added at the same index so it
                // redraws, without asking the server.
                InformationBean tmpItem = mAdapter.getItem(currentPosition);
                tmpItem.setPageviews(tmpItem.getPageviews() + 1);
                mAdapter.remove(currentPosition);
                mAdapter.add(currentPosition, tmpItem);

                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.tv_title_no_data_click_refresh:
                YLog.e("刷新");
                // Retry from the error or empty view reloads page 1 through the same path as
                // pull-to-refresh.
                showLoading(true);
                onRefresh();
                break;
                default:
                    break;
        }
    }

    @Override
    public void onSuccess(BaseResponse<List<InformationBean>> result) {
        item = result;
        hideLoading();
        // A null response counts as a failure and shows the error view.
        if(item==null) {
            onFail(null);
            return;
        }
        currentPage = item.getPage_no();

        List<InformationBean> tmpList = filterData(result);
        // If every item is filtered out, the empty view is shown and the cache is not updated.
        if(tmpList.size()==0) {
            toEmpty();
        }else {
            mAdapter.setNewData(filterData(result));
            mSpringView.onFinishFreshAndLoad();
            // removeView followed by addView puts the SpringView back after an empty or error view
            // had replaced it.
            removeView();
            containerLayout.addView(mSpringView);
            GreenDaoUtils.getInstance().saveInfoBeans(result.getData());
        }
    }

    /**
     * 初次进入或者刷新时
     * @param msg  错误信息
     */
    @Override
    public void onFail(String msg) {
        hideLoading();
        if (msg == null) {
            toError();
        } else {
            toEmpty();
        }
    }

    @Override
    public void addData(BaseResponse<List<InformationBean>> data) {
        item = data;
        // For an empty page, a toast is shown and currentPage steps back by one; item still
        // becomes this response.
        if (data.getData() != null && data.getData().size() != 0) {
            mAdapter.notifyDataChangedAfterLoadMore(filterData(data), true);
        } else {
            ToastUtils.showShort("暂无更多数据");
            currentPage--;
        }

        hideLoading();
    }

    @Override
    public void showLoadCompleteAllData() {
        hideLoading();
        // Unlike showStopLoadMoreView, this runs at once and uses the activity's inflater; any
        // exception, such as one from a detached fragment, is printed and otherwise ignored.
        try {
            mAdapter.notifyDataChangedAfterLoadMore(false);
            View view = getActivity().getLayoutInflater().inflate(R.layout.layout_no_data_more,
                    (ViewGroup) mRecycleView.getParent(), false);
            mAdapter.addFooterView(view);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

}
