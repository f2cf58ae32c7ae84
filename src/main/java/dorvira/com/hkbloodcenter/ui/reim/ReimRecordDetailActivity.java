/*
 * Shows one reimbursement record passed in by intent, as a header above a ListView that holds the
 * record's child entries. loadViewLayout inflates the header by hand before setting the content
 * view, and findViewById attaches it to the list. processLogic reads the record and hands it to
 * onSuccess, which fills the header and installs a fresh adapter. From the header, the first child
 * opens a second detail screen; from a list row, that row's child opens the reapply screen for a
 * result. Any return from the reapply screen rebuilds the screen from the same intent record.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.ReimRecordDetailAdapter;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementChild;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementRecord;
import dorvira.com.hkbloodcenter.ui.BaseActivity;

/**
 * 报销记录详情列表
 */


public class ReimRecordDetailActivity extends BaseActivity implements BaseView<ReimbursementRecord>,ReimRecordDetailAdapter.OnItemBtnClickListener{

    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    /**
     * Request code for the reapply screen started from a row; onActivityResult reloads only when
     * this value comes back.
     */
    private static final int REQUEST_CODE = 1000;

    @BindView(R.id.recycle_view_return_blood_detail)
    ListView mRecycleView ;

    private View headLayout;
    private ReimRecordDetailAdapter mAdapter;
    private ReimbursementRecord recordBean;
    /**
     * -1 means no child id is known yet. The header link does nothing until onSuccess shows a
     * record with at least one child.
     */
    private long currentItemId = -1;

    TextView tvCrashApply,tvTimeApply,tvTipsApplyResult;
    LinearLayout btnDetail, layoutDetail1;
    @BindView(R.id.container_layout_r_b_detail1)
    LinearLayout containerView;
    @BindView(R.id.content_layout_reim_detail)
    LinearLayout contentView;
    @BindView(R.id.title_view_reim_detail)
    LinearLayout titleView;
    private View lineView;


    @Override
    protected void loadViewLayout() {
        // Inflated with no parent because the ListView takes it as a header rather than a layout
        // container. Its child views are looked up here so that onSuccess can fill them.
        headLayout = LayoutInflater.from(this).inflate(R.layout.layout_reim_detail_head, null);
        tvTimeApply = (TextView) headLayout.findViewById(R.id.tv_time_apply);
        tvCrashApply = (TextView) headLayout.findViewById(R.id.tv_crash_apply);
        tvTipsApplyResult = (TextView) headLayout.findViewById(R.id.tv_tips_apply_result);
        btnDetail = (LinearLayout) headLayout.findViewById(R.id.layout_r_b_detail);
        layoutDetail1 = (LinearLayout) headLayout.findViewById(R.id.layout_detail1);
        lineView = headLayout.findViewById(R.id.line_result);
        setContentView(R.layout.activity_return_blood_detail);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText("报销记录");
        // The header has to be in place before onSuccess sets the adapter, because on platform
        // versions before KitKat, ListView throws when a header is added after setAdapter.
        mRecycleView.addHeaderView(headLayout);
    }

    @Override
    protected void setListener() {
        layoutLeftTitleBar.setOnClickListener(this);
        btnDetail.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // If the extra is missing, onSuccess receives null and throws at its first getter, after
        // the loading view has already been hidden. The exception is only printed.
        recordBean = (ReimbursementRecord) getIntent().getSerializableExtra("reim_record_bean");
        try{
            onSuccess(recordBean);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_left_title_bar:
                finish();
                break;

            // Reloading simply reads the same intent extra again and redraws from it.
            case R.id.tv_title_no_data_click_refresh:
                processLogic();
                break;

            case R.id.layout_r_b_detail:
                if(currentItemId != -1){
                    Intent intent=new Intent(ReimRecordDetailActivity.this,ReimRecordDetail2Activity.class);
                    intent.putExtra("itemId", currentItemId);
                    startActivity(intent);
                }
                break;

            default:
                break;

        }
    }

    /**
     * Fills the header from one record. A status of "0" shows a pending-review label in place of
     * the amount. The first child's id becomes the target of the detail link; the item button
     * reapplies with its own row's child.
     */
    @Override
    public void onSuccess(ReimbursementRecord item) {
        hideLoading();
        showContentView(containerView,contentView,titleView);
        if("0".equals(item.getStatus())){
            tvCrashApply.setText("金额审核中");
        }else {
            tvCrashApply.setText(String.valueOf(item.getApplyPrice()));
        }
        // A missing create time is shown as empty text.
        String time = item.getCreateTime() == null ? "" : item.getCreateTime();

        // Imported historical records show a fixed label instead of the creation time; isImport
        // decides which.
        tvTimeApply.setText(isImport(item) ? "历年报销数据" :time);

        layoutDetail1.setVisibility(View.VISIBLE);
        if(item.getReimbursementChildren() == null || item.getReimbursementChildren().size() == 0){
            layoutDetail1.setVisibility(View.GONE);
        }else {
            currentItemId = item.getReimbursementChildren().get(0).getId();
            layoutDetail1.setVisibility(View.VISIBLE);
        }
        // With two or more children, the divider and tips line become visible. Nothing in this
        // class hides them again, so for records with fewer children they keep the layout's
        // initial visibility.
        if(item.getReimbursementChildren() != null && item.getReimbursementChildren().size() > 1){
            lineView.setVisibility(View.VISIBLE);
            tvTipsApplyResult.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on every call, so a reload replaces the list's rows rather than
        // appending to them.
        mAdapter = new ReimRecordDetailAdapter(item.getReimbursementChildren(),ReimRecordDetailActivity.this);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemBtnClickListener(this);
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        // A null message means a failed request and shows the error state. Any non-null message,
        // even an empty one, shows the empty state.
        if(msg == null){
            toError(containerView,contentView,titleView);
        }else{
            toEmpty(containerView,contentView,titleView);
        }
    }

    /**
     * True only when the record has children and the first child's remark contains 导入. For
     * example, a remark of 系统导入 gives true, while a null or empty remark, or a record with no
     * children, gives false.
     */
    private boolean isImport(ReimbursementRecord item){
        if(item != null && item.getReimbursementChildren() != null && item.getReimbursementChildren().size() > 0 ){
            String remark = item.getReimbursementChildren().get(0).getRemark();
            if(!StringUtils.isEmpty(remark) && remark.contains("导入")){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemBtnClick(ReimbursementChild item,int position) {
        Intent intent = new Intent(this, ReimbursementActivity.class);
        intent.putExtra("itemId", item.getId());
        startActivityForResult(intent, REQUEST_CODE);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for this request, including a cancel, triggers a reload from the
        // launching intent's record.
        if(requestCode == REQUEST_CODE){
            processLogic();
        }
    }
}
