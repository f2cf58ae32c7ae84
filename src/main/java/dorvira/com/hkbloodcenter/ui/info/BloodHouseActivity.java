/*
 * Shows a paged list of BloodHouseBean items with pull-to-refresh from the SpringView and
 * load-more from the adapter, all fetched through BloodHousePresenter. The presenter reports back
 * through onSuccess with a first page, which replaces the list, or through addData with a later
 * page, which is appended; a failure goes to onFail. The first-page response is kept so load-more
 * can check the page count, and startPage tracks the last page asked for. Tapping a row opens
 * InformationDetailActivity for that item's id, and on return the row's page-view count goes up by
 * one.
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
import dorvira.com.hkbloodcenter.presenter.info.BloodHousePresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.YLog;

import java.util.List;

public class BloodHouseActivity extends BaseActivity implements BaseLoadMoreView<BaseResponse<List<BloodHouseBean>>>,SpringView.OnFreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.content_xx_house)
    LinearLayout contentLayout;
    @BindView(R.id.container_xx_house)
    LinearLayout containerLayout;
    @BindView(R.id.title_view_blood_house)
    LinearLayout titleView;
    @BindView(R.id.house_info_springview)
    SpringView house_info_springview;
    @BindView(R.id.house_info_list)
    RecyclerView house_info_list;
    @BindView(R.id.iv_left_title_bar)
    ImageView img_aixinhui_back;
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout backLayout;
    @BindView(R.id.tv_title_bar)
    TextView tvTitle;
    private BloodHouseAdapter adapter;

    /**
     * Set only by onSuccess, so it holds the first-page response whose getPages() bounds
     * load-more; addData never overwrites it, and it stays null until a first page succeeds.
     */
    private BaseResponse<List<BloodHouseBean>> bloodHouses;
    /**
     * Page number of the last load-more request; onRefresh puts it back to 1 so the next load-more
     * asks for page 2.
     */
    private int startPage =1;
    private BloodHousePresenter presenter;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_blood_house);
    }

    @Override
    protected void findViewById() {
        tvTitle.setText(getString(R.string.blood_house));

        house_info_list.setLayoutManager(new LinearLayoutManager(this));
        house_info_list.setItemAnimator(new DefaultItemAnimator());
        house_info_list.setHasFixedSize(true);

        //下拉刷新与上拉加载初始化
        house_info_springview.setListener(this);
        house_info_springview.setHeader(new DefaultHeader(this, R.drawable.gear,R.drawable.arrow));

        // Starts with no data; rows arrive through setNewData in onSuccess and
        // notifyDataChangedAfterLoadMore in addData.
        adapter = new BloodHouseAdapter(R.layout.item_xxhouse_layout, null,this);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // The 8 matches the page size passed with every loadXXHouseData call in this class.
        adapter.openLoadMore(8, true);
        house_info_list.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    protected void setListener() {
        backLayout.setOnClickListener(this);
        img_aixinhui_back.setOnClickListener(this);
        adapter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    protected void processLogic() {
        showLoading();
        presenter = new BloodHousePresenter(this);
        // Arguments are page 1, page size 8 and classify 6 (红心之家); false sends the result to
        // onSuccess as a fresh list rather than to addData.
        presenter.loadXXHouseData(1,8,Constant.TAB_TYPE_HOUSE_BLOOD,false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_left_title_bar:
            case R.id.iv_left_title_bar:
                finish();
                break;
            // Reloads page one exactly as a pull-down would, with the loading view shown first.
            case R.id.tv_title_no_data_click_refresh:
                showLoading();
                onRefresh();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        YLog.e("onLoadMoreRequested  ");
        // No first page has arrived, so there is no page count to page against; only the spring
        // animation is stopped.
        if (bloodHouses==null){
            house_info_springview.onFinishFreshAndLoad();
        }else {
            // Example: with getPages() of 3 and startPage 1, startPage becomes 2 and page 2 is
            // requested with append set to true.
            if (startPage<=bloodHouses.getPages())
                startPage++;
            presenter.loadXXHouseData(startPage,8,Constant.TAB_TYPE_HOUSE_BLOOD,true);
        }
    }

    @Override
    public void onRefresh() {
        YLog.e("onRefresh");

        startPage = 1;
        presenter.loadXXHouseData(1,8,Constant.TAB_TYPE_HOUSE_BLOOD,false);
        // The spring is released right away instead of waiting for the reply; onSuccess and onFail
        // release it again.
        house_info_springview.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Request code that links onItemClick to the matching branch of onActivityResult.
     */
    private static final int  CODE_INTENT_DETAILS = 1000;

    /**
     * Adapter position of the row last opened, written in onItemClick and read back when the
     * detail screen returns.
     */
    private int currentPosition;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the count goes up for any result code, including a
        // cancelled return.
        switch (requestCode){
            case CODE_INTENT_DETAILS:
                BloodHouseBean houseBean = adapter.getItem(currentPosition);
                houseBean.setPageviews(houseBean.getPageviews()+1);
                // Removing the row and adding it back at the same position makes the adapter
                // redraw it with the new page-view count.
                adapter.remove(currentPosition);
                adapter.add(currentPosition,houseBean);
                break;
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        YLog.e("onItemClick "+position);
        Intent intent= new Intent(this,InformationDetailActivity.class);
        intent.putExtra("id",adapter.getItem(position).getId());
        // Saved before the detail screen starts so the result can be matched to this row.
        currentPosition = position;
        startActivityForResult(intent,CODE_INTENT_DETAILS);
    }

    @Override
    public void onSuccess(BaseResponse<List<BloodHouseBean>> data) {
        hideLoading();
        this.bloodHouses = data;
        adapter.setNewData(data.getData());
        // Load-more is turned back on here because showLoadCompleteAllData turns it off once the
        // last page has been reached.
        adapter.openLoadMore(8,true);
        house_info_springview.onFinishFreshAndLoad();
        showContentView(containerLayout,contentLayout,titleView);
    }

    @Override
    public void onFail(String masg) {
        hideLoading();
        house_info_springview.onFinishFreshAndLoad();
        // A null message leads to the error view and any other message to the empty view.
        if (masg==null){
            toError(containerLayout,contentLayout,titleView);
        }else {
            toEmpty(containerLayout,contentLayout,titleView);
        }
    }

    /********
     *
     * 加载更多相关的回调
     */
    @Override
    public void addData(BaseResponse<List<BloodHouseBean>> addList) {
        hideLoading();
        // Both branches append the page; only the last-page branch also disables load-more and
        // adds the end footer.
        if (!addList.isHas_next()){//不存在下一页，所有数据加载完毕
            //刷新界面数据
            adapter.notifyDataChangedAfterLoadMore(addList.getData(),true);
            //结束刷新
            house_info_springview.onFinishFreshAndLoad();
            showLoadCompleteAllData();
        }else {
            //刷新界面
            YLog.e("addBooks");
            adapter.notifyDataChangedAfterLoadMore(addList.getData(),true);
            house_info_springview.onFinishFreshAndLoad();
        }
    }
    @Override
    public void showLoadCompleteAllData() {
        hideLoading();
        YLog.e("showLoadCompleteAllData");
        house_info_springview.onFinishFreshAndLoad();
        try {
            // Turns load-more off, then adds a no-more-data footer inflated against the list's
            // parent for its layout params but not attached to it, so the adapter owns it; any
            // exception from these steps is printed and then ignored.
            adapter.notifyDataChangedAfterLoadMore(false);
            View view = getLayoutInflater().inflate(R.layout.layout_no_data_more, (ViewGroup) house_info_list.getParent(), false);
            adapter.addFooterView(view);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
