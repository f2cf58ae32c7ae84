/*
 * Agreement screen: it shows the agreement text in a TextView that scrolls by itself, sets the
 * title, and closes from the back icon in the title bar.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.BaseActivity;

/**
 * 协议相关说明
 */
public class AgreementActivity extends BaseActivity {
    @BindView(R.id.iv_left_title_bar)
    ImageView iv_left_title_bar;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_agreement);
    }

    @Override
    protected void findViewById() {
        // ScrollingMovementMethod lets the TextView scroll text longer than its height without a
        // ScrollView; the method instance is shared.
        tvAgreement.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void setListener() {
        tvTitleBar.setText(R.string.agreement);
        // Back uses the icon view iv_left_title_bar here, not the wider left layout used by other
        // screens.
        iv_left_title_bar.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_title_bar:
                finish();
                break;

        }
    }
}
