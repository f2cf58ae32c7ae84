/*
 * Shows the commendation records of the user stored in the local database, filtered by type and by
 * year through one drop-down panel that is shared by both filters. GetCommendPresenter fetches
 * province and country records and reports to onSuccess or onFail; in the combined type both
 * requests go out and each reply is appended to listAll. drawDownType records which filter the
 * panel shows, and picking a row updates CURRENT_TYPE or currentYears and then calls requestData.
 * The container is rebuilt on every result, either with the list or with a no-data view, while the
 * title bar and the filter bar are kept.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.BaseViewHolder;
import com.selrafen.lcrapiddeveloplibrary.container.DefaultHeader;
import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.BiaoZhangAdapter;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.info.CommendBean;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.info.GetCommendPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommendActivity extends BaseActivity implements BaseView<List<CommendBean>>,SpringView.OnFreshListener , BaseQuickAdapter.OnRecyclerViewItemClickListener{
    /**
     * onItemClick stores the tapped position of the type list directly as CURRENT_TYPE, so
     * array_honour_type_list must list all, province and country at indexes 0, 1 and 2.
     */
    private static final int REQUEST_TYPE_ALL = 0;
    private static final int REQUEST_TYPE_PROVINCE = 1;
    private static final int REQUEST_TYPE_COUNTRY = 2;

    /**
     * Which list the drop-down panel shows; DrawDownAdapter reads this while binding rows to pick
     * colour and alignment.
     */
    private static final int TYPE_DRAW_DOWN_TYPE = 1;
    private static final int TYPE_DRAW_DOWN_TIME = 2;


    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layout_left_title_bar;
    @BindView(R.id.rl_homebzsel)
    RelativeLayout mRlHomebzsel;
    @BindView(R.id.recyclerview_honour)
    RecyclerView mRecyclerview;
    @BindView(R.id.test_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.title_content)
    RelativeLayout contentTopLayout;
    @BindView(R.id.container_wdbz)
    LinearLayout containerLayout;
    @BindView(R.id.title_view)
    LinearLayout titleView;

    @BindView(R.id.tv_title_bar)
    TextView toolbarTitle;

    @BindView(R.id.springview_honour)
    SpringView mSpringview;

    @BindView(R.id.ly_biaozhangquanbu)
    LinearLayout mLyBiaozhangquanbu;
    @BindView(R.id.lv_time_honour)
    RecyclerView mListViewTime;
    @BindView(R.id.layout_in_time_honour)
    LinearLayout mLayoutDrawDown;

    @BindView(R.id.img_homebzsel_arrow)
    ImageView imgHonourLeft;
    @BindView(R.id.img_homebzsel_arrowright)
    ImageView imgHonourRight;

    @BindView(R.id.tv_homebzsel_type_all)
    TextView mTvHomebzselTypeAll;
    @BindView(R.id.tv_homebzsel_type)
    TextView mTvHomebzselType;
    @BindView(R.id.layout_bottom_draw_down)
    RelativeLayout mLayouttDrawDownBottom;


    private BiaoZhangAdapter adapter;
    private DrawDownAdapter drawDownAdapter;
    /**
     * Set to province in processLogic and then to the tapped type position in onItemClick.
     */
    private int CURRENT_TYPE;

    /**
     * Default year filter; it is sent to the presenter as it stands.
     */
    public static final String YEARS_ALL = "全部";
    /**
     * Label of the selected type; the type row whose text equals it is highlighted in the panel.
     */
    private String currentClickString = "省级表彰";
    private String currentYears =YEARS_ALL;

    private GetCommendPresenter presenter;
    private List<String> timeList;
    private List<String> typeList;
    /**
     * Collects province and country results while the "all" type is selected; requestData starts a
     * new list before both requests go out, so the adapter keeps the rows it shows until a reply
     * replaces them.
     */
    private List<CommendBean> listAll = new ArrayList<>();

    private boolean isRefresh = false;
    private int drawDownType;
    /**
     * Set once some "all" result of the current request pair has arrived, so an empty or failed
     * reply for the other half does not replace the list with the no-data view; requestData clears
     * it when it starts a new listAll.
     */
    private boolean hasData = false;
    /**
     * Read once in processLogic and used for every later request.
     */
    private String idCard;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_commend);
    }

    @Override
    protected void findViewById() {
        toolbarTitle.setText(R.string.mine_commend);
        presenter = new GetCommendPresenter(this);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview.setHasFixedSize(true);
        //适配器
        adapter = new BiaoZhangAdapter(R.layout.item_honour_all,null);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mSpringview.setListener(this);
        mSpringview.setHeader(new DefaultHeader(this));
        mRecyclerview.setAdapter(adapter);


        mListViewTime.setLayoutManager(new LinearLayoutManager(this));
        mListViewTime.setItemAnimator(new DefaultItemAnimator());
        mListViewTime.setHasFixedSize(true);
        mListViewTime.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
        drawDownAdapter = new DrawDownAdapter(R.layout.list_item_draw_down_time,null);
        mListViewTime.setAdapter(drawDownAdapter);

        // Only the drop-down list gets an item listener, so every onItemClick comes from a filter
        // row.
        drawDownAdapter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    protected void setListener() {
        layout_left_title_bar.setOnClickListener(this);
        mRlHomebzsel.setOnClickListener(this);
        mLyBiaozhangquanbu.setOnClickListener(this);
        mLayouttDrawDownBottom.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // With no stored user the screen closes without sending a request.
        UserBean userBean = GreenDaoUtils.getInstance().getUserBean();
        if (userBean!=null){
            idCard = GreenDaoUtils.getInstance().getUserBean().getIdcard();
            isRefresh = false;
            timeList = Arrays.asList(getResources().getStringArray(R.array.array_honour_time_list));
            typeList = Arrays.asList(getResources().getStringArray(R.array.array_honour_type_list));
            CURRENT_TYPE = REQUEST_TYPE_PROVINCE;
            showLoading();
            presenter.loadProvinceBiaoZhang(idCard,currentYears);
        }else {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_homebzsel:
                showTypeList();
                break;
            case R.id.ly_biaozhangquanbu:
                showTimeList();
                break;
            case R.id.layout_left_title_bar:
                finish();
                break;
            case R.id.layout_bottom_draw_down:
                setGoneState();
                break;
            // The no-data views built in showLoadFailMsg and showNoData get this activity as their
            // listener, so their refresh clicks arrive here.
            case R.id.tv_title_no_data_click_refresh:
                showLoading();
                refresh();
                break;
        }
    }

    private void showTimeList() {
        // The same tap that opens the panel closes it when it is already showing; nothing is
        // reloaded either way.
        if (!closedDrawDownLayout()){
            isRefresh = false;
            drawDownType = TYPE_DRAW_DOWN_TIME;
            mLayoutDrawDown.setVisibility(View.VISIBLE);
            drawDownAdapter.setNewData(timeList);
            imgHonourRight.setImageResource(R.drawable.red_sanjiao);
            imgHonourLeft.setImageResource(R.drawable.gery_sanjiao);
            mTvHomebzselTypeAll.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Returns true when the panel was visible and has just been hidden.
     */
    private boolean closedDrawDownLayout() {
        boolean isOpend ;
        if (mLayoutDrawDown.getVisibility()==View.VISIBLE){
            setGoneState();
            isOpend = true;
        }else {
            isOpend =false;
        }
        return isOpend;
    }

    private void showTypeList() {
        isRefresh = false;
        if (!closedDrawDownLayout()){
        drawDownType = TYPE_DRAW_DOWN_TYPE;
            mLayoutDrawDown.setVisibility(View.VISIBLE);
            drawDownAdapter.setNewData(typeList);
            imgHonourLeft.setImageResource(R.drawable.red_sanjiao);
            imgHonourRight.setImageResource(R.drawable.gery_sanjiao);
            mTvHomebzselType.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }


    /**
     * Requests the current type and year again; unlike requestData, it starts no new listAll and
     * leaves hasData as it is.
     */
    private void refresh() {
        isRefresh = false;
        switch (CURRENT_TYPE){
            case REQUEST_TYPE_ALL:
                presenter.loadProvinceBiaoZhang(""+idCard,currentYears);
                presenter.loadCountryBiaoZhang(""+idCard,currentYears);
                break;
            case REQUEST_TYPE_PROVINCE:
                presenter.loadProvinceBiaoZhang(""+idCard,currentYears);
                break;
            case REQUEST_TYPE_COUNTRY:
                presenter.loadCountryBiaoZhang(""+idCard,currentYears);
                break;
        }
    }

    /**
     * Both paths release the spring view, as onSuccess does.
     */
    @Override
    public void onFail(String masg) {
        // A null message leads to showLoadFailMsg and any other message to showNoData; the two
        // differ only in the boolean passed to getNoDataView.
        if (masg == null){
            showLoadFailMsg();
        }else
            showNoData();
    }

    @Override
    public void onSuccess(List<CommendBean> data) {
        hideLoading();
        // A null list is treated like a failed load, and an empty list like a reply with no data.
        if (data==null){
            showLoadFailMsg();
        }else if (data.size()==0){
            showNoData();
        }else {
            switch (CURRENT_TYPE){
                case REQUEST_TYPE_ALL:
                    // Example in combined mode: a province reply of 3 rows shows 3, and a later
                    // country reply of 2 rows brings listAll to 5.
                    hasData = true;
                    listAll.addAll(data);
                    adapter.setNewData(listAll);
                    break;
                case REQUEST_TYPE_COUNTRY:
                case REQUEST_TYPE_PROVINCE:
                    adapter.setNewData(data);
                    break;
            }
            // The container is rebuilt as title, filter bar and list, which replaces any no-data
            // view added by an earlier result.
            containerLayout.removeAllViews();
            containerLayout.addView(titleView);
            containerLayout.addView(contentTopLayout);
            contentLayout.setVisibility(View.VISIBLE);
            containerLayout.addView(contentLayout);
            mSpringview.onFinishFreshAndLoad();

        }
    }


    public void showLoadFailMsg() {
        hideLoading();
        mSpringview.onFinishFreshAndLoad();
        // In combined mode, once one half has shown rows, an empty or failed other half leaves the
        // list as it is.
        if (CURRENT_TYPE ==REQUEST_TYPE_ALL&&hasData){

        }else {
            hasData = false;
            containerLayout.removeAllViews();
            containerLayout.addView(titleView);
            containerLayout.addView(contentTopLayout);
            View noDataView = getNoDataView(getString(R.string.sorry_no_data), true, this);
            noDataView.setBackgroundColor(getResources().getColor(R.color.window_gray));
            containerLayout.addView(noDataView);
        }
    }

    public void showNoData() {
        hideLoading();
        mSpringview.onFinishFreshAndLoad();
        if (CURRENT_TYPE ==REQUEST_TYPE_ALL&&hasData){

        }else {
            hasData = false;
            containerLayout.removeAllViews();
            containerLayout.addView(titleView);
            containerLayout.addView(contentTopLayout);
            View noDataView = getNoDataView(getString(R.string.sorry_no_data), false, this);
            noDataView.setBackgroundColor(getResources().getColor(R.color.window_gray));
            containerLayout.addView(noDataView);
        }
    }




    @Override
    public void onRefresh() {
        // A pull-down reloads with the current type and year filters through requestData.
        isRefresh = true;
        showLoading();
        requestData();
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // The panel is closed before the selection is applied.
        setGoneState();
        if (drawDownType==TYPE_DRAW_DOWN_TYPE){
            // The row position itself becomes the request type; see the constants above.
            CURRENT_TYPE = position;
            currentClickString = typeList.get(position);
            mTvHomebzselType.setText(currentClickString);
        }else {
            currentYears = timeList.get(position);
            mTvHomebzselTypeAll.setText(currentYears);
        }
        // Any selection sends a new request, even one that repeats the current choice.
        requestData();
    }


    /**
     * Puts both arrows and both filter labels back to their unselected look.
     */
    private void setGoneState() {
        mLayoutDrawDown.setVisibility(View.GONE);
        imgHonourRight.setImageResource(R.drawable.gery_sanjiao);
        imgHonourLeft.setImageResource(R.drawable.gery_sanjiao);
        mTvHomebzselTypeAll.setTextColor(getResources().getColor(R.color.text_color_context));
        mTvHomebzselType.setTextColor(getResources().getColor(R.color.text_color_context));
    }

    private void requestData() {
        switch (CURRENT_TYPE){
            case REQUEST_TYPE_ALL:
                // Clearing hasData here lets an empty or failed reply in the new pair show the
                // no-data view until some rows arrive.
                listAll = new ArrayList<>();
                hasData = false;
                presenter.loadProvinceBiaoZhang(idCard,currentYears);
                presenter.loadCountryBiaoZhang(idCard,currentYears);
                break;
            case REQUEST_TYPE_PROVINCE:
                presenter.loadProvinceBiaoZhang(idCard,currentYears);
                break;
            case REQUEST_TYPE_COUNTRY:
                presenter.loadCountryBiaoZhang(idCard,currentYears);
                break;
        }
    }

    /**
     * Reads drawDownType, currentYears and currentClickString from the activity at bind time, so
     * showTimeList and showTypeList set drawDownType before they call setNewData.
     */
    private class DrawDownAdapter extends BaseQuickAdapter<String>{

        DrawDownAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_item_honoue_time,item);
            if (drawDownType==TYPE_DRAW_DOWN_TIME){//如果点击的是时间的话
                // The YEARS_ALL row is also highlighted when the current year is "2006-2015";
                // otherwise the row equal to currentYears is highlighted.
                if (YEARS_ALL.equals(item)&&currentYears.equals("2006-2015")){
                    setTextColor(helper,getResources().getColor(R.color.colorPrimary));
                } else {
                    if (currentYears.equals(item)){
                        setTextColor(helper,getResources().getColor(R.color.colorPrimary));
                    }else {
                        setTextColor(helper,getResources().getColor(R.color.text_color_context));
                    }
                }
            }else {
                if (drawDownType==TYPE_DRAW_DOWN_TYPE&&item.equals(currentClickString)){//如果点击的是表彰类型的话
                    setTextColor(helper,getResources().getColor(R.color.colorPrimary));
                }else {
                    setTextColor(helper,getResources().getColor(R.color.text_color_context));
                }
            }
            // Year rows are aligned right and type rows are aligned left, both centred vertically.
            if (drawDownType==TYPE_DRAW_DOWN_TIME)
                helper.setTextGravity(R.id.tv_item_honoue_time, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            else
                helper.setTextGravity(R.id.tv_item_honoue_time,Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

        private void setTextColor(BaseViewHolder helper, int color) {
            helper.setTextColor(R.id.tv_item_honoue_time,color);
        }
    }
}
