/*
 * Binds a MessageBean notice to a row: its type as the title, its content, its creation time, and
 * a read or unread marker.
 */
package dorvira.com.hkbloodcenter.adapter;

import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.BaseViewHolder;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.model.sys.MessageBean;

import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<MessageBean> {


    public DynamicAdapter(int layoutResId, List<MessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // Exactly one marker is visible. The read marker shows only when getIsread equals "2000"
        // as text; null or any other value shows unread.
        helper.setVisible(R.id.iv_unread_msg_item, !Constant.MESSAGE_STATE_READ.equals(item.getIsread()));
        helper.setVisible(R.id.iv_read_msg_item, Constant.MESSAGE_STATE_READ.equals(item.getIsread()));
        helper.setText(R.id.tv_time_item_dynamic, item.getCreateTime());
        helper.setText(R.id.tv_content_item_dynamic, item.getContent());
        helper.setText(R.id.tv_title_item_dynamic, item.getType());
    }
}
