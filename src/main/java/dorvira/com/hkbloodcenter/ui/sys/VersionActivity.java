/*
 * Shows the app's version name under a titled bar, and closes when the back area is tapped.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.BaseActivity;

public class VersionActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_version);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText(R.string.version_info);
        // getVersionName comes from BaseActivity. A name of "2.1" would show as "版本号：V 2.1".
        tvVersion.setText("版本号："+"V "+getVersionName());
    }

    @Override
    protected void setListener() {
        // The back area is the only wired view, so onClick needs just that one case.
        layoutLeftTitleBar.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left_title_bar:
                finish();
                break;
            default:
                break;
        }
    }
}
