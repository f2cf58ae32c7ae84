/*
 * Binds a CommendBean award to a row: its name, its year, and a background and icon picked from
 * the name. Medal grades are found by substring, gold first, then silver, then bronze. Other names
 * must equal one of the listed titles exactly. Anything that matches neither way falls back to the
 * bronze style.
 */
package dorvira.com.hkbloodcenter.adapter;

import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.BaseViewHolder;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.model.info.CommendBean;

import java.util.List;

public class BiaoZhangAdapter extends BaseQuickAdapter<CommendBean> {

    public BiaoZhangAdapter(int layoutResId, List<CommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommendBean item) {
        helper.setText(R.id.tv_item_honour_type, item.getItemname());
        helper.setText(R.id.tv_item_honour_time, item.getPrizeyear());

        //不同奖章颜色不同
        //无偿献血金奖章
        if (item.getItemname().contains("金奖")) {
            helper.setBackgroundRes(R.id.layout_jiang_zhang, R.drawable.bg_gold);
            helper.setImageResource(R.id.img_item_honour_type, R.drawable.jinjiang);
        } else if (item.getItemname().contains("银奖")) {
            helper.setBackgroundRes(R.id.layout_jiang_zhang, R.drawable.bg_grey);
            helper.setImageResource(R.id.img_item_honour_type, R.drawable.yinjiang);
        } else if (item.getItemname().contains("铜奖")) {
            helper.setBackgroundRes(R.id.layout_jiang_zhang, R.drawable.bg_tong);
            helper.setImageResource(R.id.img_item_honour_type, R.drawable.tongjiang);
        } else {

            // From here names are compared with equals. Extra spaces or a different case, such as
            // "Rh" in place of "RH", miss the match and drop to the fallback.
            if (item.getItemname().equals("无偿献血特别奉献奖")) {
                // All exact-title awards share the red background and differ only in their icon.
                helper.setBackgroundRes(R.id.layout_jiang_zhang, R.drawable.bg_hong);
                helper.setImageResource(R.id.img_item_honour_type, R.drawable.tebie);
            }
            //无偿献血之江杯奖
            else if (item.getItemname().equals("无偿献血之江杯奖")) {
                helper.setBackgroundRes(R.id.layout_jiang_zhang, R.drawable.bg_hong);
                helper.setImageResource(R.id.img_item_honour_type, R.drawable.zhijiang);
            }
            //无偿献血奉献奖
            else if (item.getItemname().equals("无偿献血奉献奖")) {
                helper.setBackgroundRes(R.id.layout_jiang_zhang, R.drawable.bg_hong);
                helper.setImageResource(R.id.img_item_honour_type, R.drawable.fengxian);
            }
            //无偿献血志愿服务奖
            else if (item.getItemname().equals("无偿献血志愿服务奖")) {
                helper.setBackgroundRes(R.id.layout_jiang_zhang, R.drawable.bg_hong);
                helper.setImageResource(R.id.img_item_honour_type, R.drawable.fuwu);
            }
            //无偿捐献造血干细胞奉献奖
            else if (item.getItemname().equals("无偿捐献造血干细胞奉献奖")) {
                helper.setBackgroundRes(R.id.layout_jiang_zhang, R.drawable.bg_hong);
                helper.setImageResource(R.id.img_item_honour_type, R.drawable.hscs);
            }
            //Rh阴性奉献奖
            else if (item.getItemname().equals("RH阴性奉献奖")) {
                helper.setBackgroundRes(R.id.layout_jiang_zhang, R.drawable.bg_hong);
                helper.setImageResource(R.id.img_item_honour_type, R.drawable.rh);
            }
            //无偿献血志愿服务明星奖
            else if (item.getItemname().equals("无偿献血志愿服务明星奖")) {
                helper.setBackgroundRes(R.id.layout_jiang_zhang, R.drawable.bg_hong);
                helper.setImageResource(R.id.img_item_honour_type, R.drawable.mingxing);
            } else {
                // Unrecognised titles reuse the bronze background and icon.
                helper.setBackgroundRes(R.id.layout_jiang_zhang, R.drawable.bg_tong);
                helper.setImageResource(R.id.img_item_honour_type, R.drawable.tongjiang);
            }
        }
    }
}
