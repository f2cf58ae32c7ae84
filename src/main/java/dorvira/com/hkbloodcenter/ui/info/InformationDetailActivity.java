/*
 * Shows one information item: the id from the launching intent goes to InformationDetailPresenter,
 * which reports back through onSuccess or onFail. On success, the title, view count and release
 * time fill the text views, and the HTML content is rendered in the WebView. A null result or a
 * failure switches the screen to the empty or error view. processLogic loads with the id that
 * findViewById stores, so it relies on that method having run first.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.model.info.InformationDetailBean;
import dorvira.com.hkbloodcenter.presenter.info.InformationDetailPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;

public class InformationDetailActivity extends BaseActivity implements BaseView<InformationDetailBean> {
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout mLeftTitleLayout;
    @BindView(R.id.layout_right_title_bar)
    LinearLayout mLayoutRightTitleBar;
    @BindView(R.id.web_view_info_item_detail)
    WebView webViewInfo;
    @BindView(R.id.title_tv_info_item)
    TextView titleTvInfoItem;
    @BindView(R.id.read_time_tv_info)
    TextView readTimeTvInfo;
    @BindView(R.id.read_count_tv_info)
    TextView readCountTvInfo;
    @BindView(R.id.layout_content_info_detail)
    ScrollView contentLayout;
    @BindView(R.id.content_info_detail)
    LinearLayout container;
    @BindView(R.id.title_view)
    LinearLayout titleView;

    private InformationDetailPresenter mPresenter;

    /**
     * Item id from the intent extra "id", or 1 when the extra is absent; reused for every reload.
     */
    private int itemId;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_info_detail);
    }

    @Override
    protected void findViewById() {
        //获取传入page id
        itemId = getIntent().getIntExtra("id", 1);
        // The loading indicator stays until onSuccess or onFail hides it.
        showLoading();
        WebSettings webSettings = webViewInfo.getSettings();
        // Content is fitted into a single column, and JavaScript is enabled for the HTML loaded
        // later.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    protected void setListener() {
        mLeftTitleLayout.setOnClickListener(this);
        mLayoutRightTitleBar.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        mPresenter = new InformationDetailPresenter(this);
        mPresenter.loadData(itemId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left_title_bar:
                finish();
                break;


            // Retry shows loading, then reloads the same itemId after 500 ms through a handler on
            // the main thread.
            case R.id.tv_title_no_data_click_refresh:
                showLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.loadData(itemId);
                    }
                }, 500);
                break;

            default:
                break;
        }
    }

    private void setWebView(String authorContent) {
        // Network images stay blocked while the HTML loads; onPageFinished lifts the block and
        // turns on automatic image loading, so text appears before pictures.
        webViewInfo.getSettings().setBlockNetworkImage(true);
        webViewInfo.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView is made visible only once the page has finished loading.
                view.setVisibility(View.VISIBLE);
                webViewInfo.getSettings().setBlockNetworkImage(false);
                if(!webViewInfo.getSettings().getLoadsImagesAutomatically()) {
                    webViewInfo.getSettings().setLoadsImagesAutomatically(true);
                }
            }

        });
        // The HTML string is loaded directly rather than fetched, with a null base URL.
        webViewInfo.loadDataWithBaseURL(null, authorContent,
                "text/html", "utf-8", null);
    }

    @Override
    public void finish() {
        // Set before super.finish(), where the result is handed over. The list fragment's
        // onActivityResult reacts to its request code only, not to this result value.
        setResult(1000);
        super.finish();
    }

    @Override
    public void onSuccess(InformationDetailBean result) {
        hideLoading();
        // Content views are shown before the null check; on null, onFail("") then replaces them
        // with the empty view.
        showContentView(container,contentLayout,titleView);
        if(result != null){
            titleTvInfoItem.setText(result.getTitle());
            readCountTvInfo.setText("阅读量 " + result.getPageviews());
            readTimeTvInfo.setText(result.getReleasetime());
            setWebView(result.getContent());
        }else{
            onFail("");
        }
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        // Only null selects the error view; any string, including the "" that onSuccess passes,
        // selects the empty view.
        if(msg == null){
            toError(container,contentLayout,titleView);
        }else{
            toEmpty(container,contentLayout,titleView);
        }
    }
}
