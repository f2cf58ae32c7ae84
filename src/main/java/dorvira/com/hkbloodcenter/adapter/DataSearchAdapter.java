/*
 * Binds an InformationBean search result to a row: the trimmed title and theme, the creation time,
 * and the view count. Null or empty text is shown as an empty string.
 */
package dorvira.com.hkbloodcenter.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.BaseViewHolder;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.model.info.InformationBean;

import java.util.List;

public class DataSearchAdapter extends BaseQuickAdapter<InformationBean> {

    public DataSearchAdapter(int layoutResId, List<InformationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean item) {

        helper.setText(R.id.item_tv_title, StringUtils.isEmpty(item.getTitle()) ? "" : item.getTitle().trim());

        helper.setText(R.id.item_tv_theme, StringUtils.isEmpty(item.getTheme()) ? "" : item.getTheme().trim());

        helper.setText(R.id.item_tv_time, StringUtils.isEmpty(item.getCreatetime()) ? "" : item.getCreatetime());

        // The count is joined into a String, so a value of 0 shows "0".
        helper.setText(R.id.item_tv_yueduliang, "" + item.getPageviews());
    }
}
