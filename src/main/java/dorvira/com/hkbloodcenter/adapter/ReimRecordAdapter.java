/*
 * Binds reimbursement records into rows showing the applicant, the time or an imported-data label,
 * and the status text with its color and badge image. It forwards taps on the status text and on
 * the whole row to one optional ItemClickListener. All binding runs in the position-aware convert
 * overload; the two-argument overload is left empty. The click lambdas read the listener field
 * when tapped, so a listener set after rows are bound still receives clicks.
 */
package dorvira.com.hkbloodcenter.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.BaseViewHolder;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementChild;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementRecord;

import java.util.List;

public class ReimRecordAdapter extends BaseQuickAdapter<ReimbursementRecord> {
    public ReimRecordAdapter(int layoutResId, List<ReimbursementRecord> data) {
        super(layoutResId, data);
    }

    /**
     * Stays null until setItemClickListener is called; taps are ignored while it is null.
     */
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemStateClick(ReimbursementRecord item, int position);

        void onItemClick(ReimbursementRecord item, int position);// 列表条目点击
    }

    /**
     * Left empty because the overload that receives the position does the binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, ReimbursementRecord item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, ReimbursementRecord item, int position) {
        super.convert(helper, item, position);
        helper.setText(R.id.tv_name_apply, "申请人：" + item.getDemandName());
        String s = item.getCreateTime() == null ? " " : item.getCreateTime();
        // Records judged imported by isImport show a fixed history label instead of their time; a
        // null create time shows a single space.
        helper.setText(R.id.tv_time_apply, isImport(item) ? "历年报销数据" : s);
        // A rejected record's status text becomes a reapply prompt, and every other status name is
        // shown as given.
        if ("未通过".equals(item.getStatusName())) {
            helper.setText(R.id.tv_state, "重新申请");
        } else {
            helper.setText(R.id.tv_state, item.getStatusName());
        }
        // The status is a String switch, so getStatus must not return null, since switching on a
        // null String throws.
        switch (item.getStatus()) {
            case "6":// 已报销
                helper.setTextColorRes(R.id.tv_state, R.color.txt_gray);
                helper.setImageResource(R.id.tv_state_return_blood, R.drawable.yibaoxiao);
                break;
            case "4":// 审核通过
                helper.setTextColorRes(R.id.tv_state, R.color.color_btn_bg);
                helper.setImageResource(R.id.tv_state_return_blood, R.drawable.yishenhe);
                break;
            case "1":// 已通过
                helper.setTextColorRes(R.id.tv_state, R.color.color_btn_bg);
                helper.setImageResource(R.id.tv_state_return_blood, R.drawable.yitongguo);
                break;
            case "5":// 部分报销
                helper.setTextColorRes(R.id.tv_state, R.color.txt_color_reim_part_finish);
                helper.setImageResource(R.id.tv_state_return_blood, R.drawable.bufenyibaoxiao);
                break;
            case "3":// 部分已审核
                helper.setTextColorRes(R.id.tv_state, R.color.txt_color_reim_part_finish);
                helper.setImageResource(R.id.tv_state_return_blood, R.drawable.bufenyishenhe);
                break;
            case "0":// 待审核
                helper.setTextColorRes(R.id.tv_state, R.color.colorPrimary);
                helper.setImageResource(R.id.tv_state_return_blood, R.drawable.daishenhe);
                break;
            case "2":// 未通过
                helper.setTextColorRes(R.id.tv_state, R.color.colorPrimary);
                helper.setImageResource(R.id.tv_state_return_blood, R.drawable.weitongguo);
                break;
            // Unknown codes get the primary color and an empty drawable, which clears any badge
            // left from a recycled row.
            default:
                helper.setTextColorRes(R.id.tv_state, R.color.colorPrimary);
                helper.setImageDrawable(R.id.tv_state_return_blood, new BitmapDrawable());
                break;
        }
        // Both click listeners are set again on every bind, so the item and position captured
        // match the row's current content.
        helper.setOnClickListener(R.id.tv_state, v -> {// 状态按钮点击
            if (listener != null) {
                listener.onItemStateClick(item, position);
            }
        });

        helper.setOnClickListener(R.id.layout_item_return_blood, v -> {// 列表条目点击
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        });
    }

    /**
     * Only the first child's remark is checked: the record counts as imported when it contains
     * "导入". A null item, null or empty children, or an empty remark give false.
     */
    private boolean isImport(ReimbursementRecord item) {
        boolean isImport = false;
        if (item != null && item.getReimbursementChildren() != null && item.getReimbursementChildren().size() > 0) {
            String remark = item.getReimbursementChildren().get(0).getRemark();
            if (!StringUtils.isEmpty(remark) && remark.contains("导入")) {
                isImport = true;
            }
        }
        return isImport;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
