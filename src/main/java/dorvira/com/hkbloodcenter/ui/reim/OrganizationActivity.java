/*
 * Searches organizations page by page and returns the full name of the one the user taps to the
 * calling screen. Each edit of the search field, a pull-to-refresh and the first load all ask
 * SearchOrgPresenter for page 1 with false as the last argument. Load-more asks for later pages
 * with true. Results come back through onSuccess, which replaces the list, or addData, which
 * appends to it. Both drop any entry named "平台设置". currentSearchKey, currentPage and orgBean hold
 * the search state that these callbacks share.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.container.DefaultHeader;
import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.OrganizationAdapter;
import dorvira.com.hkbloodcenter.callback.BaseLoadMoreView;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.rei.ReturnBloodOrgBean;
import dorvira.com.hkbloodcenter.presenter.reim.SearchOrgPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.YLog;

import java.util.ArrayList;
import java.util.List;

public class OrganizationActivity extends BaseActivity implements TextWatcher,
        SpringView.OnFreshListener,
        BaseLoadMoreView<BaseResponse<List<ReturnBloodOrgBean>>>,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnRecyclerViewItemClickListener {

    /**
     * Each request asks the server for 20 rows, and PAGE_ITEMS (19) is the size handed to the
     * adapter's openLoadMore.
     */
    private static final int REQUEST_PAGE_ITEMS = 20;
    private static final int PAGE_ITEMS = REQUEST_PAGE_ITEMS - 1;

    private SearchOrgPresenter presenter;

    /**
     * The last page-1 response after filtering; only onSuccess sets it, so its getPages() bounds
     * paging, and it stays null until the first success.
     */
    private BaseResponse<List<ReturnBloodOrgBean>> orgBean;

    /**
     * Load-more counts this up; new searches and refreshes ask for page 1 and set it back to 1.
     */
    private int currentPage = 1;

    /**
     * A null key means no keyword; refresh and load-more reuse whatever the text field last set.
     */
    private String currentSearchKey = null;


    @BindView(R.id.lv_search_history)
    RecyclerView lv_search_history;
    @BindView(R.id.edx_search)
    EditText edx_search;
    @BindView(R.id.iv_delete_search)
    ImageView iv_delete_search;
    @BindView(R.id.img_xianxuezixun_select)
    TextView img_xianxuezixun_select;
    @BindView(R.id.content_org_house)
    LinearLayout contentLayout;
    @BindView(R.id.container_org)
    LinearLayout containerLayout;
    @BindView(R.id.search_org_springview)
    SpringView refreshLayout;

    private OrganizationAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_search_data_title);
    }

    @Override
    protected void findViewById() {
        // The presenter gets this activity as its view, so its results arrive through onSuccess,
        // addData and onFail.
        presenter = new SearchOrgPresenter(this);
        lv_search_history.setLayoutManager(new LinearLayoutManager(this));
        lv_search_history.setItemAnimator(new DefaultItemAnimator());
        lv_search_history.setHasFixedSize(true);
        refreshLayout.setListener(this);
        refreshLayout.setHeader(new DefaultHeader(this));
        // The adapter starts with no data; the first onSuccess fills it through setNewData.
        adapter = new OrganizationAdapter(R.layout.huanxue_org_item_layout,null);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.openLoadMore(PAGE_ITEMS,true);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnRecyclerViewItemClickListener(this);
        lv_search_history.setAdapter(adapter);
        // The clear icon stays hidden until the field has text, matching the empty-key state of
        // the first load.
        iv_delete_search.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        iv_delete_search.setOnClickListener(this);
        img_xianxuezixun_select.setOnClickListener(this);
        edx_search.addTextChangedListener(this);
    }

    @Override
    protected void processLogic() {
        showLoading();
        // The first load has no keyword because currentSearchKey is still null here.
        presenter.searchOrganization(1,REQUEST_PAGE_ITEMS,currentSearchKey,false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete_search:
                // Setting "" fires onTextChanged, which clears the key, reloads page 1 and hides
                // this icon.
                edx_search.setText("");
                break;
            case R.id.img_xianxuezixun_select:
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        YLog.e("beforeTextChanged",s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        YLog.e("onTextChanged",s.toString());
        // Every keystroke, and clearing the field, sends a page-1 request right away and restarts
        // paging.
        currentPage = 1;
        // StringUtils.isEmpty only tests for null or zero length, so text of only spaces is still
        // sent as a keyword.
        if (!StringUtils.isEmpty(s.toString())) {
            currentSearchKey = s.toString();
            presenter.searchOrganization(1,REQUEST_PAGE_ITEMS,currentSearchKey,false);
            iv_delete_search.setVisibility(View.VISIBLE);
        }else {
            currentSearchKey = null;
            presenter.searchOrganization(1,REQUEST_PAGE_ITEMS,currentSearchKey,false);
            iv_delete_search.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        YLog.e("afterTextChanged",s.toString());
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped row's full name goes back under the extra key "100" with result code 100, and
        // the activity closes.
        String addr = adapter.getItem(position).getFullName();
        Intent intent = new Intent();
        intent.putExtra("100",addr);
        setResult(100,intent);
        finish();
    }

    @Override
    public void onSuccess(BaseResponse<List<ReturnBloodOrgBean>> response) {
        hideLoading();
        // Filtering before storing means neither orgBean nor the adapter ever holds a "平台设置" row.
        response.setData(flitData(response));
        orgBean = response;
        adapter.setNewData(orgBean.getData());
        refreshLayout.onFinishFreshAndLoad();
        // has_next from the server decides whether load-more stays on for this result.
        adapter.openLoadMore(response.has_next);
    }

    // 过滤掉"平台设置"条目，并按剩余条数更新 page_size
    @NonNull
    private List<ReturnBloodOrgBean> flitData(BaseResponse<List<ReturnBloodOrgBean>> response) {
        List<ReturnBloodOrgBean> returnBloodOrgBeans = new ArrayList<>();
        // With a null response, null data or an empty page, an empty list is returned and
        // page_size is left unchanged.
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            return returnBloodOrgBeans;
        }
        int pos=0;
        for (ReturnBloodOrgBean datum : response.getData()) {
            if(!"平台设置".equals(datum.getFullName())){
                returnBloodOrgBeans.add(datum);
                pos++;
            }
        }
        // page_size becomes the count of rows kept; for example, a 20-row page with one "平台设置"
        // entry gives 19.
        response.setPage_size(pos);
        return returnBloodOrgBeans;
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        showToast(msg == null ? "获取失败" : msg);
    }

    @Override
    public void addData(BaseResponse<List<ReturnBloodOrgBean>> response) {
        hideLoading();
        response.setData(flitData(response));
        // Both branches append the page; the last page also adds the "no more data" footer, while
        // other pages keep load-more on.
        if (!response.isHas_next()) {
            adapter.notifyDataChangedAfterLoadMore(response.getData(), true);
            refreshLayout.onFinishFreshAndLoad();
            showLoadCompleteAllData();
        } else {
            adapter.notifyDataChangedAfterLoadMore(response.getData(),true);
            adapter.openLoadMore(response.has_next);
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    public void showLoadCompleteAllData() {
        hideLoading();
        try {
            adapter.notifyDataChangedAfterLoadMore(false);
            // The footer is inflated against the list's parent without attaching it, so the
            // parent's layout params apply; any exception is printed and ignored.
            View view = getLayoutInflater().inflate(R.layout.layout_no_data_more, (ViewGroup) lv_search_history.getParent(), false);
            adapter.addFooterView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reloads the first page of the current search.
        currentPage = 1;
        // Refresh keeps the current keyword and starts again from page 1.
        presenter.searchOrganization(1,REQUEST_PAGE_ITEMS,currentSearchKey,false);
    }

    /**
     * The SpringView footer pull does nothing; paging is driven only by the adapter's
     * onLoadMoreRequested.
     */
    @Override
    public void onLoadmore() {

    }

    @Override
    public void onLoadMoreRequested() {
        hideLoading();
        // Before any page-1 success there is nothing to page, so only the spinner is stopped.
        if(orgBean == null){
            refreshLayout.onFinishFreshAndLoad();
        }else {
            // Page 1 is already shown, so the first load-more asks for page 2; once currentPage
            // passes getPages() it stops growing and that same page number is requested again.
            if(currentPage<=orgBean.getPages()){
                currentPage++;
            }
            presenter.searchOrganization(currentPage,REQUEST_PAGE_ITEMS,currentSearchKey,true);
        }
    }
}
