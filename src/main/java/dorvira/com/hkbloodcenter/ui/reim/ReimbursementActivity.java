/*
 * Runs a multi-step reimbursement application, with fragments managed by ReiFragmentController and
 * form data kept in ACache under fixed keys. With no "itemId" extra it starts a new application:
 * it clears every cached key and shows step 0. With an id it loads the existing record through
 * GetReimDetailPresenter, and onSuccess seeds the cache and opens step 1. onNextClick stores the
 * current step in position and swaps the progress image. onBackPressed reads position to go back
 * one fragment or leave. Every exit path runs clearReimData, which wipes the cache and tears down
 * the controller.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrafen.lcrapiddeveloplibrary.Cache.ACache;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.dialog.MyDialogHint;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementBean;
import dorvira.com.hkbloodcenter.presenter.reim.GetReimDetailPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.YLog;

public class ReimbursementActivity extends BaseActivity implements NextClickCallBack, BaseView<ReimbursementBean> {
    /**
     * Record id from the "itemId" extra; -1, the default when the extra is absent, means a new
     * application.
     */
    long itemId;
    @BindView(R.id.ly_huanxue_progress)
    ImageView ly_huanxue_progress;
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layout_left_title_bar;
    @BindView(R.id.tv_title_bar)
    TextView tv_title_bar;
    /**
     * Last step index given to onNextClick. It starts at 0, so a back press before any step change
     * finishes the activity.
     */
    private int position;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_reimbursement);
        itemId = getIntent().getLongExtra("itemId", -1);
        // New application: drop form beans left by an earlier session so the steps start empty.
        if (itemId == -1) {
            ACache.get(getApplicationContext()).remove("donate_bean");
            ACache.get(getApplicationContext()).remove("bank_bean");
            ACache.get(getApplicationContext()).remove("demand_bean");
            ACache.get(getApplicationContext()).remove("invoice_bean");
            // 新的申请不是重新申请：清掉上次重新申请留下的记录 id
            ACache.get(getApplicationContext()).remove("reim_id");
            // onSuccess sets this flag to "1" for a reapplication, so removing it marks this run
            // as a new application.
            ACache.get(getApplicationContext()).remove("reapply_reim");
            initFragment();
        } else {
            // Loading stays visible until onSuccess or onFail hides it; fragments are created only
            // once the record arrives.
            showLoading();
            GetReimDetailPresenter mPresenter = new GetReimDetailPresenter();
            mPresenter.queryDetail2(itemId, this);
        }
    }

    /**
     * Both the new-application path and onSuccess use this. The activity passes itself to the
     * controller and hosts the fragments in fl_homehuanxue_context, then shows step 0.
     */
    private void initFragment() {
        ReiFragmentController.getInstance().initFragment(this, this, R.id.fl_homehuanxue_context);
        ReiFragmentController.getInstance().showFragment(0);
    }

    @Override
    protected void findViewById() {
        tv_title_bar.setText("用血报销");
    }

    @Override
    protected void setListener() {
        layout_left_title_bar.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left_title_bar:
                showTips();
                break;
        }
    }

    /**
     * A null "donate_bean" counts as nothing entered yet, so the screen closes without asking.
     * Otherwise a confirm dialog runs clearReimData and finish on OK, and Cancel keeps the user
     * here.
     */
    private void showTips() {
        if (ACache.get(getApplicationContext()).getAsObject("donate_bean") == null) {
            clearReimData();
            finish();
        } else {
            new MyDialogHint(ReimbursementActivity.this, R.style.MyDialog1, R.color.colorPrimary, getString(R.string.sure_leave_honour),
                    new MyDialogHint.ClickCallBack() {
                        @Override
                        public void onCancelClick() {
                        }

                        @Override
                        public void onOkClick() {
                            clearReimData();
                            finish();
                        }
                    }).show();
        }
    }

    /**
     * Removes the same six keys as the new-application path and calls the controller singleton's
     * onDestory, so the next opening starts fresh.
     */
    private void clearReimData() {
        ACache.get(getApplicationContext()).remove("bank_bean");
        ACache.get(getApplicationContext()).remove("demand_bean");
        ACache.get(getApplicationContext()).remove("invoice_bean");
        ACache.get(getApplicationContext()).remove("donate_bean");
        ACache.get(getApplicationContext()).remove("reim_id");
        ACache.get(getApplicationContext()).remove("reapply_reim");
        ReiFragmentController.getInstance().onDestory();
        YLog.i("清除缓存数据：");
    }

    /**
     * Maps steps 0 to 5 to progress images. Any other value still updates position but leaves the
     * image unchanged.
     */
    @Override
    public void onNextClick(int position) {
        this.position = position;
        switch (position) {
            case 0:
                ly_huanxue_progress.setImageResource(R.drawable.huanxuegaozhi);
                break;
            case 1:
                ly_huanxue_progress.setImageResource(R.drawable.tianxiexinxi2);
                break;
            case 2:
                ly_huanxue_progress.setImageResource(R.drawable.tianxiexinxi3);
                break;
            case 3:
                ly_huanxue_progress.setImageResource(R.drawable.ziliaoshangchuan);
                break;
            case 4:
                ly_huanxue_progress.setImageResource(R.drawable.shengchengqingdan);
                break;
            case 5:
                ly_huanxue_progress.setImageResource(R.drawable.dengdaishenhe);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Steps 1 to 4 show the previous fragment and call onNextClick, which also moves position
        // back by one. Steps 0, 5 and 6 finish the activity and clear cached data. Other values do
        // nothing.
        switch (position) {
            case 0:
                finish();
                clearReimData();
                break;
            case 1:
                ReiFragmentController.getInstance().showFragment(0);
                onNextClick(0);
                break;
            case 2:
                ReiFragmentController.getInstance().showFragment(1);
                onNextClick(1);
                break;
            case 3:
                ReiFragmentController.getInstance().showFragment(2);
                onNextClick(2);
                break;
            case 4:
                ReiFragmentController.getInstance().showFragment(3);
                onNextClick(3);
                break;
            case 5:
            case 6:
                finish();
                clearReimData();
                break;
        }
    }

    /**
     * A reapplication opens at step 1, skipping step 0. It then stores the record's parts under
     * the same keys the new-application path clears.
     */
    @Override
    public void onSuccess(ReimbursementBean dataEntity) {
        hideLoading();
        initFragment();
        ReiFragmentController.getInstance().showFragment(1);
        onNextClick(1);
        ACache.get(getApplicationContext()).put("donate_bean", dataEntity.getDonator());
        ACache.get(getApplicationContext()).put("bank_bean", dataEntity.getBank());
        ACache.get(getApplicationContext()).put("demand_bean", dataEntity.getDemand());
        ACache.get(getApplicationContext()).put("invoice_bean", dataEntity.getInvoice());
        // The child's parent id is stored as a string, e.g. 42 becomes "42"; "reapply_reim" = "1"
        // marks this as a reapplication.
        ACache.get(getApplicationContext()).put("reim_id", dataEntity.getReimbursementChild().getParentId() + "");
        ACache.get(getApplicationContext()).put("reapply_reim", "1");
    }

    /**
     * On this path initFragment is never called, so only the toast appears.
     */
    @Override
    public void onFail(String msg) {
        hideLoading();
        showToast(getString(R.string.fail_get_data));
    }
}
