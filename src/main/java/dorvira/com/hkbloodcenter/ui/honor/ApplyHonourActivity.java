/*
 * Hosts the honour application steps in one container and keeps a progress image in line with the
 * visible step. processLogic either clears the cached application for a fresh start or reads it
 * back for a resubmission. It then builds the five pages through the shared
 * HonorFragmentController and shows the first step or the confirm step from a posted task. Steps
 * report their position through onNextClick, which only swaps the progress image. onDestroy
 * releases the controller's hold on this activity's pages.
 */
package dorvira.com.hkbloodcenter.ui.honor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrafen.lcrapiddeveloplibrary.Cache.ACache;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.dialog.MyDialogHint;
import dorvira.com.hkbloodcenter.model.honor.HonorDetailBean;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.ui.honor.frg.HonorFragmentController;

/**
 * 荣誉证申领：须知 -> 填写资料 -> 上传照片 -> 确认提交 -> 完成。
 * 带 reapply 时为审核不通过后的重新申领，直接进入确认提交，资料取自缓存的原申请
 */
public class ApplyHonourActivity extends BaseActivity implements NextClickCallBack {

    //每一步的进度图
    private static final int[] PROGRESS = {R.drawable.honour_step_notice, R.drawable.honour_step_write,
            R.drawable.honour_step_upload, R.drawable.honour_step_confirm, R.drawable.honour_step_done};

    private ImageView progressView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_apply_honour);
    }

    @Override
    protected void findViewById() {
        ((TextView) findViewById(R.id.tv_title_bar)).setText(R.string.apply_honour);
        progressView = findViewById(R.id.iv_honour_progress);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.layout_left_title_bar).setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        ACache cache = ACache.get(getApplicationContext());
        // The extra key is "reapply", and the value is false when the extra is absent.
        boolean reapply = getIntent().getBooleanExtra("reapply", false);
        if (reapply) {
            // entity is null if nothing was cached, and it is handed to the confirm page as it is.
            HonorDetailBean entity = (HonorDetailBean) cache.getAsObject(Constant.APPLY_HONOUR_BEAN);
            HonorFragmentController.getInstance().initFragment(this, this, R.id.fl_honour_content, entity);
        } else {
            // Removed so pages reading APPLY_HONOUR_BEAN do not find an earlier application.
            cache.remove(Constant.APPLY_HONOUR_BEAN);
            HonorFragmentController.getInstance().initFragment(this, this, R.id.fl_honour_content, null);
        }
        // 步骤页面在 onHiddenChanged 中使用控件，要等页面创建完控件后再显示
        progressView.post(() -> showStep(reapply ? 3 : 0));
    }

    private void showStep(int index) {
        HonorFragmentController.getInstance().showFragment(index);
        onNextClick(index);
    }

    @Override
    public void onNextClick(int position) {
        // position indexes PROGRESS, so it must be 0 to 4. For example, a reapply shows step 3 and
        // the confirm image.
        progressView.setImageResource(PROGRESS[position]);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_left_title_bar) {
            onBackPressed();
        }
    }

    //离开前确认，已填写的资料不保存
    @Override
    public void onBackPressed() {
        // Back, whether from the key or the title bar, never calls super. The activity closes only
        // on OK in this dialog.
        new MyDialogHint(this, R.style.MyDialog1, R.color.colorPrimary, getString(R.string.sure_leave_honour), new MyDialogHint.ClickCallBack() {
            @Override
            public void onOkClick() {
                finish();
            }

            @Override
            public void onCancelClick() {
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is a singleton that outlives this activity, so its manager and pages must
        // be dropped here.
        HonorFragmentController.getInstance().onDestory();
    }
}
