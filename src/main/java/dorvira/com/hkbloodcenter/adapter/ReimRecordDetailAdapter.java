/*
 * Lists the child entries of one reimbursement in a BaseAdapter that reuses rows through a
 * ViewHolder. Each row shows a one-based number, a city name resolved by CommonManager, the
 * claimed amount, an optional result note, and a status icon with its text. A rejected last entry
 * offers a reapply button, whose taps go to OnItemBtnClickListener.
 */
package dorvira.com.hkbloodcenter.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementChild;
import dorvira.com.hkbloodcenter.presenter.sys.CommonManager;

import java.util.List;

public class ReimRecordDetailAdapter extends BaseAdapter {

    /**
     * Holds the row's views, found once when the row is inflated and kept as the row's tag so
     * recycled rows skip findViewById.
     */
    private static class ViewHolder {
        private TextView tvCount;
        private TextView tvAddress;
        private TextView tvCrash;
        private LinearLayout layoutZhu;
        private TextView tvZhu;
        private Button btnReapply;
        private ImageView ivItem;
        private TextView tvResult;
        private TextView tvNotPassReason;
    }

    /**
     * Held by reference; a null list gives zero rows, and getItem then returns null.
     */
    private List<ReimbursementChild> data;
    private Context context;

    public ReimRecordDetailAdapter(List<ReimbursementChild> data, Context activity) {
        this.context = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when there is no recycled view to reuse, and it is inflated with
        // a null parent.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_return_blood_detail, null);
            holder.tvCount = convertView.findViewById(R.id.tv_count_item);
            holder.tvAddress = convertView.findViewById(R.id.tv_address_review);
            holder.tvCrash = convertView.findViewById(R.id.tv_bao_xiao_crash);
            holder.layoutZhu = convertView.findViewById(R.id.layout_zhu);
            holder.btnReapply = convertView.findViewById(R.id.bt_reapply);
            holder.ivItem = convertView.findViewById(R.id.iv_return_blood_detail_item);
            holder.tvResult = convertView.findViewById(R.id.tv_review_result);
            holder.tvNotPassReason = convertView.findViewById(R.id.tv_not_pass_reason);
            holder.tvZhu = convertView.findViewById(R.id.tv_zhu_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ReimbursementChild item = data.get(position);
        // One-based numbering: position 0 shows "1".
        holder.tvCount.setText(String.valueOf(position + 1));
        // The city is turned into a String by concatenation, so a null city is passed to getCity
        // as the text "null".
        holder.tvAddress.setText(CommonManager.getInstance().getCity(item.getCity() + ""));
        // A null price shows "0"; otherwise the price's own String form is shown.
        if (item.getApplyPrice() == null) {
            holder.tvCrash.setText("0");
        } else {
            holder.tvCrash.setText(String.valueOf(item.getApplyPrice()));
        }
        holder.tvZhu.setText(item.getResult() == null ? "" : item.getResult());
        // The note row hides when the result is null or empty, and tvZhu never receives null.
        holder.layoutZhu.setVisibility(StringUtils.isEmpty(item.getResult()) ? View.GONE : View.VISIBLE);

        // The item and position are captured for this bind, while the listener is read when the
        // button is tapped, so a listener set later still works.
        holder.btnReapply.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemBtnClick(item, position);
            }
        });
        // True for a null or empty remark; the reason row's default visibility and the default
        // rejection reason both depend on it.
        boolean unRemark = StringUtils.isEmpty(item.getRemark());
        // The reason row's visibility follows the remark (a rejected entry always shows it); its
        // text is set only for statuses 6 and 2, and the reapply button only for status 2, so both
        // start cleared on a recycled row.
        holder.tvNotPassReason.setVisibility(unRemark ? View.GONE : View.VISIBLE);
        holder.tvNotPassReason.setText("");
        holder.btnReapply.setVisibility(View.GONE);

        // Statuses other than 6, 1, 5, 0 and 2 leave the icon and result text as the recycled row
        // had them.
        switch (item.getStatus()) {
            case 6:
                holder.ivItem.setImageResource(R.drawable.yibaoxiao);
                holder.tvResult.setText("已报销");
                if (isImport(item)) {
                    // isImport needs a non-empty remark, so whenever this text is set the reason
                    // row is already visible.
                    holder.tvNotPassReason.setText("您的用血报销时间在2018-03-31之前，所以用血报销时间统一显示为历年报销数据");
                }
                break;
            case 1:
                holder.ivItem.setImageResource(R.drawable.yitongguo2);
                holder.tvResult.setText("审核通过");

                break;
            case 5:
                holder.ivItem.setImageResource(R.drawable.bufenyibaoxiao);
                holder.tvResult.setText("部分报销");
                break;
            case 0:
                holder.ivItem.setImageDrawable(new BitmapDrawable());
                holder.tvResult.setText("审核中");

                break;
            case 2:
                // Only the last entry offers reapply: with three entries, only position 2 shows
                // the button.
                if (getCount() - 1 == position) {
                    holder.btnReapply.setVisibility(View.VISIBLE);
                } else {
                    holder.btnReapply.setVisibility(View.GONE);
                }
                holder.ivItem.setImageResource(R.drawable.weitongguo2);
                holder.tvResult.setText("审核不通过");
                // Without a remark a default reason is shown.
                String notPassReason = unRemark ? "资料填写有不正确的地方，请仔细核对再重新申请" : item.getRemark();
                holder.tvNotPassReason.setText("未通过原因：" + notPassReason);
                // The reason is made visible even with no remark, because the default text fills
                // it.
                holder.tvNotPassReason.setVisibility(View.VISIBLE);

                break;
            default:
                break;

        }

        return convertView;
    }

    /**
     * True only when the remark is non-empty and contains "导入"; a null item gives false.
     */
    private boolean isImport(ReimbursementChild item) {
        boolean isImport = false;
        if (item != null && !StringUtils.isEmpty(item.getRemark())) {
            String remark = item.getRemark();
            if (remark.contains("导入")) {
                isImport = true;
            }
        }
        return isImport;
    }

    public interface OnItemBtnClickListener {
        void onItemBtnClick(ReimbursementChild item, int position);
    }

    /**
     * Null until setOnItemBtnClickListener is called, and reapply taps do nothing while it is
     * null.
     */
    private OnItemBtnClickListener listener;

    public void setOnItemBtnClickListener(OnItemBtnClickListener listener) {
        this.listener = listener;
    }
}
