/*
 * Shows a fixed privacy text screen whose only action is closing itself through the title bar's
 * back area.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.BaseActivity;

public class SecretActivity extends BaseActivity{
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.tv_content_secret)
    TextView tvContent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_secret);
    }

    @Override
    protected void findViewById() {
        // Runs on already bound fields, so view binding must have happened before this hook.
        tvTitleBar.setText(R.string.secret);
        //文本框需要滑动
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void setListener() {
        // The activity is the click handler, so taps arrive in onClick below.
        layoutLeftTitleBar.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled, and any other id is ignored.
        switch (v.getId()) {
            case R.id.layout_left_title_bar:
                finish();
                break;
            default:
                break;
        }
    }
}
