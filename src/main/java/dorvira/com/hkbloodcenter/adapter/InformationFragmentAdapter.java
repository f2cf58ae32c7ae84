/*
 * Binds information items into a quick-adapter list, with images loaded through GlideUtil against
 * the owning fragment. convert picks one of two sets of view ids from the item's classify id. The
 * love-heart type fills a title, time, theme and plain view count and loads both a large image and
 * a small round logo. Every other type fills theme, interval and a prefixed view count and loads
 * one image. Each image view first gets its URL stored as a tag under an id key, then the load
 * starts.
 */
package dorvira.com.hkbloodcenter.adapter;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.BaseViewHolder;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.custom.CircleImageView;
import dorvira.com.hkbloodcenter.model.info.InformationBean;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.YLog;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.util.List;

public class InformationFragmentAdapter extends BaseQuickAdapter<InformationBean> {

    /**
     * Passed to every GlideUtil.load call, so image requests are tied to this fragment.
     */
    private Fragment fragment;

    public InformationFragmentAdapter(Fragment frg, int layoutResId, List<InformationBean> data) {
        super(layoutResId, data);
        this.fragment = frg;
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationBean item) {
        if (item.getClassifyid() == Constant.TAB_TYPE_AI_XIN_HUI) {//爱心慧,类型ID为3
            setAiXinHuiImg(helper, item);
            helper.setText(R.id.tv_homeaixinhui_title, item.getTitle());
            helper.setText(R.id.tv_homeaixinhui_time, item.getCreatetime());
            helper.setText(R.id.tv_homeaixinhui_content, item.getTheme());
            // The view count is shown here as a bare number, while the other branch prefixes it
            // with "阅读量 ".
            helper.setText(R.id.tv_homeservice_yueduliang, String.valueOf(item.getPageviews()));

        } else {
            setImg(helper, item);
            // Items outside the love-heart type fill only these view ids; the branch taken decides
            // which ids in the row are written.
            helper.setText(R.id.tv_content_info_item_home, item.getTheme());
            helper.setText(R.id.tv_time_info_item_home, item.getInterval());
            helper.setText(R.id.tv_reads_info_item_home, "阅读量 " + item.getPageviews());
        }

    }


    /**
     * Derives the URL from the whole item, tags the view with it under R.id.icon_information, logs
     * it, then loads it with loading and error placeholders.
     */
    private void setImg(BaseViewHolder helper, InformationBean item) {
        String imgUrl = CustomStringUtil.getImgUrl(item);
        helper.getView(R.id.iv_info_item_home).setTag(R.id.icon_information, imgUrl);
        YLog.e(imgUrl);
        GlideUtil.load(fragment, imgUrl, R.drawable.ic_item_loading, R.drawable.ic_item_load_error, helper.getView(R.id.iv_info_item_home));
    }

    /**
     * One URL feeds both views. The large image gets big loading and error placeholders, while the
     * small logo gets only an error placeholder and the extra false argument of another
     * GlideUtil.load overload.
     */
    private void setAiXinHuiImg(BaseViewHolder helper, InformationBean item) {
        String imgUrl = CustomStringUtil.getImgUrl(item);
        ImageView imgAiXinHui = helper.getView(R.id.img_home_aixinhui);
        CircleImageView imgSmall = helper.getView(R.id.img_homeaixinhui_addlogo);
        imgAiXinHui.setTag(R.id.icon_info_ai_xin_hui, imgUrl);
        imgSmall.setTag(R.id.icon_small_info_ai_xin_hui, imgUrl);

        GlideUtil.load(fragment, imgUrl, R.drawable.ic_big_item_loading, R.drawable.ic_big_item_load_error, imgAiXinHui);
        GlideUtil.load(fragment, imgUrl, R.drawable.ic_item_load_error, imgSmall, false);
    }

}
