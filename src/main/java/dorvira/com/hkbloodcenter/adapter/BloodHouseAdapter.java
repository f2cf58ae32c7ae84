/*
 * Binds a BloodHouseBean article to a list row: an image, title, summary, time, author and view
 * count. The image URL comes from CustomStringUtil.getImgUrl on the item's images. When one is
 * found, GlideUtil loads it into two views, each with its own error drawable, using the Activity
 * passed in.
 */
package dorvira.com.hkbloodcenter.adapter;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.BaseViewHolder;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.model.info.BloodHouseBean;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.util.List;

public class BloodHouseAdapter extends BaseQuickAdapter<BloodHouseBean> {
    /**
     * Passed to each GlideUtil.load call and held for the adapter's lifetime.
     */
    private final Activity mActivity;

    public BloodHouseAdapter(int layoutResId, List<BloodHouseBean> data, Activity mActivity) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BloodHouseBean item) {
        // When there is no image URL the large image is hidden; a recycled row shows it again for
        // a later item that has one.
        String imgUrl = CustomStringUtil.getImgUrl(item.getImages());
        if (StringUtils.isEmpty(imgUrl)) {
            helper.getView(R.id.item_img_home_aixinhui).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_img_home_aixinhui).setVisibility(View.VISIBLE);
            // The logo view uses the small error drawable and the overload with a false flag; the
            // large view below uses the big error drawable.
            GlideUtil.load(mActivity, imgUrl, R.drawable.ic_item_load_error, helper.getView(R.id.item_img_homeaixinhui_addlogo), false);
            GlideUtil.load(mActivity, imgUrl, R.drawable.ic_big_item_load_error, helper.getView(R.id.item_img_home_aixinhui));
        }

        // Empty fields are shown empty, so a recycled row keeps no other item's value.
        if (!StringUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.item_tv_homeaixinhui_title, item.getTitle());
        } else {
            helper.setText(R.id.item_tv_homeaixinhui_title, "");
        }

        if (!StringUtils.isEmpty(item.getComments())) {
            helper.setText(R.id.item_tv_homeaixinhui_content, item.getComments());
        } else {
            helper.setText(R.id.item_tv_homeaixinhui_content, "");
        }

        if (!StringUtils.isEmpty(item.getInterval())) {
            helper.setText(R.id.item_tv_homeaixinhui_time, item.getInterval());
        } else {
            helper.setText(R.id.item_tv_homeaixinhui_time, "");
        }

        if (!StringUtils.isEmpty(item.getAuthor())) {
            helper.setText(R.id.item_tv_homeaixnhui_add, item.getAuthor());
        } else {
            helper.setText(R.id.item_tv_homeaixnhui_add, "");
        }

        // A non-empty theme overwrites the comments just set in the same content view, so the
        // theme is shown when both exist.
        if (!StringUtils.isEmpty(item.getTheme())) {
            helper.setText(R.id.item_tv_homeaixinhui_content, item.getTheme());
        }
        // Prefixing "" turns the view count into a String, so 125 is shown as "125".
        helper.setText(R.id.item_tv_homeservice_yueduliang, "" + item.getPageviews());
    }
}
