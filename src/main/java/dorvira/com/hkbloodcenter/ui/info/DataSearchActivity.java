/*
 * Shows a paged list of information items with pull-to-refresh, load-more, a title search and a
 * detail screen. processLogic creates the presenter and asks for page 1; results come back through
 * the BaseLoadMoreView callbacks, where onSuccess replaces the list and addData appends a page.
 * Shared state ties these together: item holds the last onSuccess response for load-more
 * decisions, startPage the page number, searchTitle the filter reused by load-more, and titles the
 * loaded titles handed to the search screen. onRefresh, onLoadMoreRequested and onActivityResult
 * all use presenter, so they rely on processLogic having run first.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.container.DefaultHeader;
import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.DataSearchAdapter;
import dorvira.com.hkbloodcenter.callback.BaseLoadMoreView;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.info.InformationBean;
import dorvira.com.hkbloodcenter.presenter.info.InformationFragmentPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料搜索页面  listview  list header  titlebar
 */
public class DataSearchActivity extends BaseActivity implements BaseLoadMoreView<BaseResponse<List<InformationBean>>>, SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.homedatasel_ac_layout);
    }

    @BindView(R.id.container_data_sl)
    LinearLayout containerLayout;

    @BindView(R.id.title_view_data_select)
    LinearLayout titleView;

    @BindView(R.id.content_data_sl)
    LinearLayout contentLayout;

    @BindView(R.id.zidliao_info_springview)
    SpringView zidliao_info_springview; //刷新组件

    @BindView(R.id.zidliao_info_list)
    RecyclerView zidliao_info_list; //列表

    @BindView(R.id.iv_left_title_bar)
    ImageView img_datasel_back;

    @BindView(R.id.layout_right_title_bar)
    LinearLayout layoutSouSuo;

    @BindView(R.id.layout_left_title_bar)
    RelativeLayout back_layout_left;

    @BindView(R.id.iv_right_title_bar)
    ImageView ivRightBar;

    @BindView(R.id.tv_title_bar)
    TextView tvTitle;

    private InformationFragmentPresenter presenter;
    /**
     * Only onSuccess assigns this, so load-more decisions read has_next and the page count from
     * the latest first-page response.
     */
    private BaseResponse<List<InformationBean>> item;
    private DataSearchAdapter mQuickAdapter;

    /**
     * Page number of the last page loaded; it is set from page_no in onSuccess and addData and
     * raised before a load-more request.
     */
    private int startPage = 1;

    //标题搜索的关键字，加载更多时沿用
    private String searchTitle;

    /**
     * Titles of the loaded items, passed to SearchDataTitleActivity. It is cleared on each
     * onSuccess and extended by addData, so it follows the list on screen.
     */
    private ArrayList<String> titles = new ArrayList<>();

    /**
     * Adapter position of the last clicked item, read on return from the detail screen to bump
     * that row's view count.
     */
    private int currentPosition = 0;

    @Override
    protected void findViewById() {
        tvTitle.setText("资料查找");
        ivRightBar.setVisibility(View.VISIBLE);
        zidliao_info_springview.setListener(this);  //设置监听手势刷新
        zidliao_info_springview.setHeader(new DefaultHeader(this));
        zidliao_info_list.setLayoutManager(new LinearLayoutManager(this));
        zidliao_info_list.setItemAnimator(new DefaultItemAnimator());
        zidliao_info_list.setHasFixedSize(true);

        // The adapter starts with no data; its contents come from setNewData in onSuccess.
        mQuickAdapter = new DataSearchAdapter(R.layout.item_home_datasel, null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Load-more uses the same PAGE_ITEMS (8) that every loadData call here passes.
        mQuickAdapter.openLoadMore(PAGE_ITEMS, true);
        zidliao_info_list.setAdapter(mQuickAdapter);
        //设置加载更多的回调监听
        mQuickAdapter.setOnLoadMoreListener(this);
        //recycle item 点击事件listener
        mQuickAdapter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    protected void setListener() {
        // All four title-bar views route to onClick, where the left ones close the screen and the
        // right ones open the title search.
        ivRightBar.setOnClickListener(this);
        layoutSouSuo.setOnClickListener(this);
        img_datasel_back.setOnClickListener(this);
        back_layout_left.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        showLoading();
        presenter = new InformationFragmentPresenter(this);
        // Page 1, 8 items, the constant 4 used by every call in this class, false for a first-page
        // load and a null title for no filter.
        presenter.loadData(FIRST_PAGE, PAGE_ITEMS, 4, false, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title_bar:
            case R.id.layout_left_title_bar:
                finish();
                break;
            case R.id.iv_right_title_bar:   //搜索 title
            case R.id.layout_right_title_bar:
                // The loaded titles go to the search screen, and its pick returns through
                // onActivityResult under CODE_START_INTENT_TITLE.
                Intent intent = new Intent(this, SearchDataTitleActivity.class);
                intent.putStringArrayListExtra("titles", titles);
                startActivityForResult(intent, CODE_START_INTENT_TITLE);
                break;
            // The refresh view in the empty or error layout reloads the unfiltered first page.
            case R.id.tv_title_no_data_click_refresh:
                showLoading();
                onRefresh();
                break;
        }
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // With has_next true, pages = 3 and startPage = 1, startPage becomes 2 and page 2 is
        // requested with the current searchTitle. The increment is capped at getPages().
        if (item != null && item.isHas_next()) {
            if (startPage < item.getPages()) {
                startPage++;
            }
            presenter.loadData(startPage, PAGE_ITEMS, 4, true, searchTitle);
        } else {
            // Reached when nothing has loaded yet or the last first-page response had no next
            // page.
            showStopLoadMoreView();
        }
    }

    /**
     * 加载完成，显示无更多数据界面
     */
    private void showStopLoadMoreView() {
        //延迟后添加无更多数据的尾布局
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 2000 ms later on the thread that created the Handler (the UI thread here).
                // It turns off load-more and appends the no-more-data footer.
                mQuickAdapter.notifyDataChangedAfterLoadMore(false);
                View view = getLayoutInflater().inflate(R.layout.layout_no_data_more, (ViewGroup) zidliao_info_list.getParent(), false);
                mQuickAdapter.addFooterView(view);
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
        YLog.e("onRefresh");
        // A pull-to-refresh drops any title filter, so the list goes back to the unfiltered first
        // page.
        searchTitle = null;
        presenter.loadData(FIRST_PAGE, PAGE_ITEMS, 4, false, null);
    }

    @Override
    public void onLoadmore() {
    }

    @Override
    public void onItemClick(View view, int position) {
        YLog.e("onItemClick " + position);
        currentPosition = position;
        Intent intent = new Intent(DataSearchActivity.this, InformationDetailActivity.class);
        // The item's id is sent as an int under "id". On return only the request code is checked,
        // not the result code.
        intent.putExtra("id", mQuickAdapter.getItem(position).getId().intValue());
        startActivityForResult(intent, CODE_START_INTENT_DETAIL);
    }

    /**
     * Same footer as showStopLoadMoreView but added at once, without the 2 s delay.
     */
    public void noAllData() {
        mQuickAdapter.notifyDataChangedAfterLoadMore(false);
        View view = getLayoutInflater().inflate(R.layout.layout_no_data_more, (ViewGroup) zidliao_info_list.getParent(), false);
        mQuickAdapter.addFooterView(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_START_INTENT_TITLE:   //标题搜索
                // Null data means the search screen closed without a pick, so the list and filter
                // stay as they were; otherwise the new title also filters later load-more pages.
                if (data != null) {
                    YLog.e("title: " + data.getStringExtra("title"));
                    searchTitle = data.getStringExtra("title");
                    showLoading();
                    // Results are reloaded TIME_HALF_SECOND (500 ms) after
                    // returning from the title search, filtered by the chosen title.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.loadData(FIRST_PAGE, PAGE_ITEMS, 4, false, searchTitle);
                        }
                    }, TIME_HALF_SECOND);
                }
                break;
            case CODE_START_INTENT_DETAIL:  //浏览量
                // Counts the visit on the client without a reload. For example, pageviews 10
                // becomes 11, and the item is removed and reinserted at the same position so its
                // row redraws.
                if (mQuickAdapter.getItemCount() > 0 && mQuickAdapter.getItemCount() >= currentPosition) {
                    InformationBean tmpItem = mQuickAdapter.getItem(currentPosition);
                    tmpItem.setPageviews(tmpItem.getPageviews() + 1);
                    mQuickAdapter.remove(currentPosition);
                    mQuickAdapter.add(currentPosition, tmpItem);
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseResponse<List<InformationBean>> data) {
        hideLoading();
        // The list is being replaced, so the previous titles are dropped before the new ones are
        // added.
        titles.clear();
        item = data;
        if (data.getData().size() == 0) {
            toEmpty(containerLayout, contentLayout, titleView);  //contentLayout用于加载错误页的隐藏
        } else {
            // Taking page_no from the response means a later load-more continues from the page the
            // server returned.
            startPage = item.getPage_no();
            mQuickAdapter.setNewData(data.getData());
            zidliao_info_springview.onFinishFreshAndLoad();
            for (InformationBean sd : item.getData()) {
                titles.add(sd.getTitle());
            }
            showContentView(containerLayout, contentLayout, titleView);
        }
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        showToast(msg);
        if (msg == null) {
            toError(containerLayout, contentLayout, titleView);
        } else {
            toEmpty(containerLayout, contentLayout, titleView);
        }
    }

    @Override
    public void addData(BaseResponse<List<InformationBean>> data) {
        hideLoading();
        zidliao_info_springview.onFinishFreshAndLoad();
        // An empty page only adds the footer. For a page with has_next true, the items are
        // appended and load-more stays on. Otherwise they are appended, load-more is turned off
        // and the footer is added. Titles are appended in both non-empty cases.
        if (data.getData().size() == 0) {
            noAllData();
        } else {
            if (data.isHas_next()) {
                startPage = data.getPage_no();
                mQuickAdapter.notifyDataChangedAfterLoadMore(data.getData(), true);
            } else {
                mQuickAdapter.notifyDataChangedAfterLoadMore(data.getData(), false);
                noAllData();
            }
            for (InformationBean sd : data.getData()) {
                titles.add(sd.getTitle());
            }
        }
    }

    @Override
    public void showLoadCompleteAllData() {
        hideLoading();
        try {
            mQuickAdapter.notifyDataChangedAfterLoadMore(false);
            View view = getLayoutInflater().inflate(R.layout.layout_no_data_more, (ViewGroup) zidliao_info_list.getParent(), false);
            mQuickAdapter.addFooterView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages are numbered from 1, and every request here asks for 8 items.
     */
    private static final int FIRST_PAGE = 1;
    private static final int PAGE_ITEMS = 8;

    /**
     * Distinct request codes let onActivityResult tell the title search apart from the detail
     * screen.
     */
    private static final int CODE_START_INTENT_TITLE = 1000;
    private static final int CODE_START_INTENT_DETAIL = 2000;

    private static final long TIME_HALF_SECOND = 500;  //标题搜索后延迟加载
}
