/*
 * Shows an information list inside this screen by adding one InformationFragment set to the
 * activity tab. Its title bar's back button closes the screen.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.BaseActivity;

/**
 * 首页横幅：活动（资讯栏目 5）列表，点击查看详情
 */
public class BannerActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_banner);
    }

    @Override
    protected void findViewById() {
        ((TextView) findViewById(R.id.tv_title_bar)).setText(R.string.active);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.layout_left_title_bar).setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        InformationFragment fragment = new InformationFragment();
        Bundle bundle = new Bundle();
        // Passed under the key "tabId" in the fragment arguments, which are set before the
        // fragment is added.
        bundle.putInt("tabId", Constant.TAB_TYPE_ACTIVE);
        fragment.setArguments(bundle);
        // Added with an ordinary commit, so the fragment appears after the current main-thread
        // work finishes.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_banner_content, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_left_title_bar) {
            finish();
        }
    }
}
