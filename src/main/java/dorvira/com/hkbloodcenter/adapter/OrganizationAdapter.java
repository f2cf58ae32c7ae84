/*
 * Fills each row of the list with the full name of one returned blood organization, using the
 * layout given to the constructor.
 */
package dorvira.com.hkbloodcenter.adapter;

import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.BaseViewHolder;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.model.rei.ReturnBloodOrgBean;

import java.util.List;

public class OrganizationAdapter extends BaseQuickAdapter<ReturnBloodOrgBean> {

    public OrganizationAdapter(int layoutResId, List<ReturnBloodOrgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnBloodOrgBean item) {
       helper.setText(R.id.tv_org_hospital,item.getFullName());

    }
}
