/*
 * Shows a paged list of BloodHouseBean items with pull-to-refresh and scroll-to-load-more, fed by
 * LoveSinksPresenter. processLogic asks for page one, and the presenter answers through onSuccess,
 * which replaces the list, addData, which appends a later page, or onFail. onRefresh and
 * onLoadMoreRequested share the startPage counter and the saved first-page response to decide
 * which page to ask for. Tapping a row opens InformationDetailActivity, and when that screen
 * returns, the row's page view count is raised by one in place.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.content.Intent;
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

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.BloodHouseAdapter;
import dorvira.com.hkbloodcenter.callback.BaseLoadMoreView;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.info.BloodHouseBean;
import dorvira.com.hkbloodcenter.presenter.info.LoveSinksPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.YLog;

import java.util.List;

/**
 * 爱心屋
 */
public class LoveSinksActivity extends BaseActivity implements BaseLoadMoreView<BaseResponse<List<BloodHouseBean>>>,
        SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.container_xx_house)
    LinearLayout containerLayout;

    @BindView(R.id.content_xx_house)
    LinearLayout contentLayout;

    @BindView(R.id.house_info_springview)
    SpringView house_info_springview;

    @BindView(R.id.iv_left_title_bar)
    ImageView img_aixinhui_back;

    LoveSinksPresenter presenter;

    @BindView(R.id.layout_left_title_bar)
    RelativeLayout back_layout_left;

    @BindView(R.id.tv_title_bar)
    TextView hometab_toolbar_textview_title;

    @BindView(R.id.title_view_blood_house)
    LinearLayout titleView;

    /**
     * Response from the last first-page load; it stays null until onSuccess runs, and
     * onLoadMoreRequested reads the page count from it.
     */
    BaseResponse<List<BloodHouseBean>> bloodHouse;

    @BindView(R.id.house_info_list)
    RecyclerView house_info_list;

    private static final int FIRST_PAGE = 1;

    /**
     * Page number of the most recent load-more request; onRefresh resets it to FIRST_PAGE.
     */
    int startPage = FIRST_PAGE;

    /**
     * Page size sent with every request and given to the adapter's load-more setup.
     */
    private static final int PAGE_ITEMS = 8;

    BloodHouseAdapter adapter;

    /**
     * Request code for the detail screen. It is also sent as this screen's result code when it
     * finishes.
     */
    private static final int CODE_INTENT_DETAIL = 1000;
    /**
     * Adapter position of the row last opened, read back in onActivityResult to update that row.
     */
    private int currentPosition;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_blood_house);
    }

    @Override
    protected void findViewById() {
        hometab_toolbar_textview_title.setText(R.string.ai_xin_hui);
        back_layout_left.setOnClickListener(this);
    }

    @Override
    protected void setListener() {
        img_aixinhui_back.setOnClickListener(this);
        house_info_list.setLayoutManager(new LinearLayoutManager(this));
        house_info_list.setItemAnimator(new DefaultItemAnimator());
        house_info_list.setHasFixedSize(true);
        house_info_springview.setListener(this);
        house_info_springview.setHeader(new DefaultHeader(this));

        // Starts with no data; rows arrive only through onSuccess and addData.
        adapter = new BloodHouseAdapter(R.layout.item_xxhouse_layout, null, this);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Turns on the adapter's scroll-to-end loading with a page size of PAGE_ITEMS; reaching
        // the end calls onLoadMoreRequested.
        adapter.openLoadMore(PAGE_ITEMS, true);
        house_info_list.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    protected void processLogic() {
        showLoading();
        // The presenter is created only here, so onRefresh and onLoadMoreRequested must not run
        // before processLogic.
        presenter = new LoveSinksPresenter(LoveSinksActivity.this);
        // First-page loads pass false here and in onRefresh, while load-more requests pass true.
        presenter.loadAiXinHuiData(FIRST_PAGE, PAGE_ITEMS, Constant.TAB_TYPE_AI_XIN_HUI, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left_title_bar:
            case R.id.iv_left_title_bar:
                finish();
                break;

            case R.id.tv_title_no_data_click_refresh:
                showLoading();
                onRefresh();
                break;

            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        YLog.e("onLoadMoreRequested");
        // No first page has arrived yet, so there is no page count to page against, and only the
        // spring view animation is stopped.
        if(bloodHouse == null) {
            house_info_springview.onFinishFreshAndLoad();
        }else {
            // The counter grows only while it is at most getPages(); with 3 pages it goes 1, 2, 3,
            // 4 and then stays at 4, and each call still sends a request with the current value.
            if (startPage <= bloodHouse.getPages()) {
                startPage++;
            }
            presenter.loadAiXinHuiData(startPage, PAGE_ITEMS, Constant.TAB_TYPE_AI_XIN_HUI, true);
        }
    }

    @Override
    public void onRefresh() {
        YLog.e("onRefresh");
        startPage = FIRST_PAGE;
        presenter.loadAiXinHuiData(FIRST_PAGE, PAGE_ITEMS, Constant.TAB_TYPE_AI_XIN_HUI, false);
        // The spring view is released at once, without waiting for the response, and onSuccess
        // releases it again.
        house_info_springview.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        // Pulling up on the spring view only ends its animation, because paging is driven by the
        // adapter's load-more.
        house_info_springview.onFinishFreshAndLoad();
    }

    @Override
    public void finish() {
        // Set before super.finish, where the result is handed over, so the caller receives
        // CODE_INTENT_DETAIL as the result code.
        setResult(CODE_INTENT_DETAIL);
        super.finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        YLog.e("onItemClick " + position );
        Intent intent = new Intent(this, InformationDetailActivity.class);
        // The detail screen receives the row's id under the key "id".
        intent.putExtra("id", adapter.getItem(position).getId());
        currentPosition = position;
        startActivityForResult(intent, CODE_INTENT_DETAIL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The result code is not checked, so every return from the detail screen counts as one
            // more view.
            case CODE_INTENT_DETAIL:
                BloodHouseBean temp = adapter.getItem(currentPosition);
                // Counts the view locally without reloading, for example 12 becomes 13;
                // currentPosition must still point at the row that was opened.
                temp.setPageviews(temp.getPageviews() + 1);
                // Removing and re-adding at the same position makes the adapter redraw that row
                // with the new count.
                adapter.remove(currentPosition);
                adapter.add(currentPosition, temp);
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(BaseResponse<List<BloodHouseBean>> bloodHouse) {
        hideLoading();
        this.bloodHouse = bloodHouse;
        // Replaces the whole list, so a refresh drops any pages added by load-more.
        adapter.setNewData(bloodHouse.getData());
        // Turns load-more back on, since showLoadCompleteAllData or onFail may have switched it
        // off.
        adapter.openLoadMore(PAGE_ITEMS, true);
        house_info_springview.onFinishFreshAndLoad();
        showContentView(containerLayout, contentLayout, titleView);
    }

    @Override
    public void addData(BaseResponse<List<BloodHouseBean>> addList) {
        hideLoading();
        // Both branches append the page; when the response reports no next page, the end-of-list
        // footer is also shown.
        if(!addList.isHas_next()) {
            adapter.notifyDataChangedAfterLoadMore(addList.getData(), true);
            house_info_springview.onFinishFreshAndLoad();
            showLoadCompleteAllData();
        }else{
            YLog.e("addBooks");
            adapter.notifyDataChangedAfterLoadMore(addList.getData(), true);
            house_info_springview.onFinishFreshAndLoad();
        }
    }

    @Override
    public void showLoadCompleteAllData() {
        hideLoading();
        YLog.e("showLoadCompleteAllData");
        try {
            // Passing false stops further load-more calls; the footer is inflated against the
            // list's parent for its layout params but not attached, because the adapter adds it.
            adapter.notifyDataChangedAfterLoadMore(false);
            View view = getLayoutInflater().inflate(R.layout.layout_no_data_more, (ViewGroup) house_info_list.getParent(), false);
            adapter.addFooterView(view);
        } catch (Exception e) {
            // A failure while adding the footer is only printed, and the list stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        house_info_springview.onFinishFreshAndLoad();
        // A null message shows the error view and replaces load-more with a progress footer; any
        // non-null message shows the empty view instead.
        if (msg == null) {
            try {
                adapter.notifyDataChangedAfterLoadMore(false);
                View view = getLayoutInflater().inflate(R.layout.progress_loading, (ViewGroup) house_info_list.getParent(), false);
                adapter.addFooterView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            toError(containerLayout, contentLayout, titleView);
        } else {
            toEmpty(containerLayout, contentLayout, titleView);
        }
    }
}
