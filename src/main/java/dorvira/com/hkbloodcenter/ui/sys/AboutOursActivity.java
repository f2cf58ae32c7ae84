/*
 * About screen: it inflates activity_about_ours, sets the title from the about_our string, and
 * closes when the title bar's left area is tapped.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.BaseActivity;

/**
 * 关于我们
 */
public class AboutOursActivity extends BaseActivity {

    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.layout_root_about)
    LinearLayout ly;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_about_ours);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText(R.string.about_our);
    }

    @Override
    protected void setListener() {
        // The activity is its own click listener; onClick dispatches on view id, and the title
        // bar's left area finishes the screen.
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

        }
    }
}
