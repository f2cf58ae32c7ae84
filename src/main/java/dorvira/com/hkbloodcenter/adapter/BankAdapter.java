/*
 * Binds each UserBank to a quick-adapter list row: the bank name, the card number cut to its last
 * four characters, and a logo chosen by matching the bank name. Every call sets all three views on
 * every path, so a recycled row never keeps an earlier item's text or logo.
 */
package dorvira.com.hkbloodcenter.adapter;

import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.BaseViewHolder;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.model.user.UserBank;

import java.util.List;

public class BankAdapter extends BaseQuickAdapter<UserBank> {

    public BankAdapter(int layoutResId, List<UserBank> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBank item) {
        helper.setText(R.id.tv_bank_name_item, item.getBankName());
        String bankNo = item.getBankCode();
        // A null card number shows four asterisks in its place.
        if (bankNo == null) {
            helper.setText(R.id.tv_bank_number_item, "****");
        } else {
            // Only the last four characters are shown, so "6222001234" becomes "1234". A number of
            // four characters or fewer, including an empty one, is shown whole.
            if (bankNo.length() > 4) {
                helper.setText(R.id.tv_bank_number_item, bankNo.substring(bankNo.length() - 4, bankNo.length()));
            } else {
                helper.setText(R.id.tv_bank_number_item, bankNo);
            }
        }

        //银行图标
        if (item.getBankName() != null) {
            // Names are tested by substring in this order, and the first bank name contained wins.
            // A name that matches none of them gets the generic bank icon.
            if (item.getBankName().contains("建设银行")) {
                helper.setImageResource(R.id.iv_bank_item, R.drawable.jianshe);
            } else if (item.getBankName().contains("工商银行")) {
                helper.setImageResource(R.id.iv_bank_item, R.drawable.gongshang);
            } else if (item.getBankName().contains("邮政储蓄银行") || item.getBankName().contains("邮政银行")) {
                helper.setImageResource(R.id.iv_bank_item, R.drawable.youzhen);
            } else if (item.getBankName().contains("杭州银行")) {
                helper.setImageResource(R.id.iv_bank_item, R.drawable.hangzhou);
            } else if (item.getBankName().contains("杭州联合银行")) {
                helper.setImageResource(R.id.iv_bank_item, R.drawable.hzlianhe);
            } else if (item.getBankName().contains("农业银行")) {
                helper.setImageResource(R.id.iv_bank_item, R.drawable.nongye);
            } else if (item.getBankName().contains("中国银行")) {
                helper.setImageResource(R.id.iv_bank_item, R.drawable.zhongguo);
            } else if (item.getBankName().contains("中信银行") || item.getBankName().contains("中信实业银行")) {
                helper.setImageResource(R.id.iv_bank_item, R.drawable.zhongxin);
            } else if (item.getBankName().contains("浙江省农村信用社")) {
                // This branch reuses the same drawable as an earlier branch, so two bank names
                // share one logo.
                helper.setImageResource(R.id.iv_bank_item, R.drawable.hzlianhe);
            } else if (item.getBankName().contains("上海浦东发展银行") || item.getBankName().contains("浦发银行")) {
                helper.setImageResource(R.id.iv_bank_item, R.drawable.pufa);
            } else if(item.getBankName().contains("招商银行")){
                helper.setImageResource(R.id.iv_bank_item, R.drawable.zhaoshang);
            }else {
                helper.setImageResource(R.id.iv_bank_item, R.drawable.icon_bank);
            }
        } else {
            // A null bank name gets the generic icon, which keeps the contains checks above from
            // running on null.
            helper.setImageResource(R.id.iv_bank_item, R.drawable.icon_bank);
        }
    }
}
