/*
 * Gender picker. It reads the current gender string from the launching intent, shows a check icon
 * on the matching row, and lets the user switch between the two rows. On save it writes the chosen
 * string back into that intent as the result. isMale carries the choice from the row taps to
 * saveData, and the back button closes without setting a result.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.YLog;

/**
 * 性别选择
 */

public class SexActivity extends BaseActivity {

    @BindView(R.id.sex_male_delete)
    ImageView sexMaleDelete;
    @BindView(R.id.sex_female_delete)
    ImageView sexFemaleDelete;
    /**
     * true means male is selected and false means female. It starts from the gender passed in.
     */
    private boolean isMale = true;
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_right_title_bar)
    TextView tvRightTitleBar;
    @BindView(R.id.iv_right_title_bar)
    ImageView ivRightTitleBar;
    @BindView(R.id.layout_right_title_bar)
    LinearLayout layoutRightTitleBar;
    @BindView(R.id.sex_rl_mail)
    RelativeLayout sexRlMail;
    @BindView(R.id.sex_female_)
    RelativeLayout sexFemaleLayout;
    /**
     * Replaced in findViewById by the intent extra, which may be null; saveData overwrites it
     * again from isMale.
     */
    private String tmpGender =  "男";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sex);
    }

    @Override
    protected void findViewById() {
        tmpGender = getIntent().getStringExtra("gender");
        // The right side of the title bar shows a save text instead of its icon.
        ivRightTitleBar.setVisibility(View.GONE);
        tvRightTitleBar.setVisibility(View.VISIBLE);
        tvRightTitleBar.setText(R.string.save);
        tvTitleBar.setText(R.string.gender);

        // Anything other than the exact male string, including null or an unknown value, shows
        // female as checked.
        boolean tmpFlag = getString(R.string.male).equals(tmpGender);
        isMale = tmpFlag;
        if (tmpFlag) {
            sexMaleDelete.setVisibility(View.VISIBLE);
            sexFemaleDelete.setVisibility(View.GONE);
        } else {
            sexMaleDelete.setVisibility(View.GONE);
            sexFemaleDelete.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void setListener() {
        sexRlMail.setOnClickListener(this);
        sexFemaleLayout.setOnClickListener(this);
        layoutRightTitleBar.setOnClickListener(this);
        layoutLeftTitleBar.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        // Row taps only move the check icon and the flag; nothing goes back to the caller until
        // the save button is pressed.
        switch (v.getId()) {
            case R.id.sex_rl_mail:
                sexMaleDelete.setVisibility(View.VISIBLE);
                sexFemaleDelete.setVisibility(View.GONE);
                isMale = true;

                break;
            case R.id.sex_female_:
                sexMaleDelete.setVisibility(View.GONE);
                sexFemaleDelete.setVisibility(View.VISIBLE);
                isMale = false;
                break;
            case R.id.layout_left_title_bar:
                // Back closes without setResult, so the caller gets no gender.
                SexActivity.this.finish();
                break;
            case R.id.layout_right_title_bar:
                saveData();
                break;
            default:
        }
    }
    private void saveData() {
        // The saved value comes from isMale, which follows the shown check.
        tmpGender = isMale ? getString(R.string.male) : getString(R.string.female);
        YLog.i("保存性别：" + tmpGender);
        // The launching intent is reused, so any other extras it carried go back to the caller
        // together with the new gender.
        Intent intent = getIntent();
        intent.putExtra("gender", tmpGender);
        // The caller receives the reply under Constant.INTENT_CODE_SEX.
        setResult(Constant.INTENT_CODE_SEX, intent);
        finish();
    }
}
