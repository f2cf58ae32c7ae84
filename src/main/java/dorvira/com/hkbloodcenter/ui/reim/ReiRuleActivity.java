/*
 * Shows the blood-use reimbursement rules by loading ServerConfig.URL_REIM_RULE in a WebView under
 * a fixed title. The page is laid out in a single column with JavaScript on. Network images are
 * held back until onPageFinished, which also hides the loading view and makes the WebView visible.
 * Clicks on either back view in the title bar finish the activity.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.config.ServerConfig;
import dorvira.com.hkbloodcenter.ui.BaseActivity;

public class ReiRuleActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_left_title_bar)
    ImageView ivLeftTitleBar;
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.web_reim_rule)
    WebView webReimRule;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_rei_rule);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        ivLeftTitleBar.setOnClickListener(this);
        layoutLeftTitleBar.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // The title is set here because findViewById is left empty in this activity.
        tvTitleBar.setText("用血报销规则");
        WebSettings settings = webReimRule.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings
                .setBlockNetworkImage(true);// 图片在 onPageFinished 中再放开加载

        // The WebView draws with a software layer instead of a hardware one.
        webReimRule.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webReimRule.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
                view.setVisibility(View.VISIBLE);

                // settings is the local from processLogic, captured by this anonymous client
                // because it is never reassigned.
                settings.setBlockNetworkImage(false);
                // Automatic image loading is turned on only if it was off, so the images held back
                // until now can load.
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
            }
        });
        webReimRule.loadUrl(ServerConfig.URL_REIM_RULE);
    }

    @Override
    public void onClick(View view) {
        // Both the back icon and its surrounding layout use this listener, so any click finishes
        // the activity.
        finish();
    }
}
