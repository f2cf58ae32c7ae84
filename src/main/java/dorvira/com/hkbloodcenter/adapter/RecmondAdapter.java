/*
 * Binds donation records into rows showing the volume or a platelet note, the collection type, the
 * date, the donation code and the institution.
 */
package dorvira.com.hkbloodcenter.adapter;

import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.BaseViewHolder;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.model.rei.DonationRecordBean;

import java.util.List;

public class RecmondAdapter extends BaseQuickAdapter<DonationRecordBean> {

    public RecmondAdapter(int layoutResId, List<DonationRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DonationRecordBean item) {
        // A null volume becomes 0. Because the value is a double, the text reads "0.0ml", and 400
        // reads "400.0ml".
        double donationVolume = item.getDonationVolumes() == null ? 0 : item.getDonationVolumes(); // 采血量
        // Apheresis is chosen only when both the type code and the type differ from "0", and null
        // counts as different. A "0" in either field gives whole blood.
        String collectType = (!"0".equals(item.getCollectionTypeCode()) && !"0".equals(item.getCollectionType())) ? "机采血" : "全血"; // 采血类型
        if ("全血".equals(collectType)) {
            helper.setText(R.id.tv_record_volume, donationVolume + "ml");
            helper.setText(R.id.tv_record_volume1, "");
        } else {
            helper.setText(R.id.tv_record_volume, "");
            helper.setText(R.id.tv_record_volume1, "单采血小板一次");
        }

        helper.setText(R.id.tv_collect_type, "采血类型：" + collectType);
        helper.setText(R.id.tv_time_recmond, item.getDonationDate());  // 献血日期
        helper.setText(R.id.tv_donation_no, "献血编码：" + item.getDonationID());
        // A null institution shows an empty city instead of the text "null".
        String city = item.getCollectionInstitution() == null ? "" : item.getCollectionInstitution();
        helper.setText(R.id.tv_record_city, city);

    }
}
