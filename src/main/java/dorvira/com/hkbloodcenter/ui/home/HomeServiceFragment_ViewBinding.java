/*
 * Assigns every view field of HomeServiceFragment from the fragment's own root view and sets all
 * of them back to null in unbind. Only the two-argument constructor exists: a fragment has no
 * window to search, so it passes the view it inflated. Each lookup goes through
 * findRequiredViewAsType and throws when the id is missing or the view type differs. A layout that
 * drops one of these ids therefore fails at bind time rather than at a later use.
 */
package dorvira.com.hkbloodcenter.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.custom.CircleImageView;

/**
 * Binds HomeServiceFragment's entries, their rocket icons and labels, the featured 爱心汇 article,
 * the banner, the message entry and the pull-to-refresh wrapper inside the given root view.
 */
public class HomeServiceFragment_ViewBinding implements Unbinder {
  private HomeServiceFragment target;

  /**
   * Must run after the layout is inflated. source is searched once for each id below.
   */
  @UiThread
  public HomeServiceFragment_ViewBinding(HomeServiceFragment target, View source) {
    this.target = target;

    // The entry containers are of mixed classes: most are LinearLayout, but ly_qiandao is a
    // RelativeLayout. The layout must keep these exact classes or the type check throws.
    target.ly_fg_huanxuebaoxiao = Utils.findRequiredViewAsType(source, R.id.ly_fg_huanxuebaoxiao, "field 'ly_fg_huanxuebaoxiao'", LinearLayout.class);
    target.ly_fg_applyhonour = Utils.findRequiredViewAsType(source, R.id.ly_fg_applyhonour, "field 'ly_fg_applyhonour'", LinearLayout.class);
    target.ly_fg_biaozhangselect = Utils.findRequiredViewAsType(source, R.id.ly_fg_biaozhangselect, "field 'ly_fg_biaozhangselect'", LinearLayout.class);
    target.ly_dataselect = Utils.findRequiredViewAsType(source, R.id.ly_dataselect, "field 'ly_dataselect'", LinearLayout.class);
    target.ly_xianxuezixun = Utils.findRequiredViewAsType(source, R.id.ly_xianxuezixun, "field 'ly_xianxuezixun'", LinearLayout.class);
    target.ly_xianxuezhehouse = Utils.findRequiredViewAsType(source, R.id.ly_xianxuezhehouse, "field 'ly_xianxuezhehouse'", LinearLayout.class);
    target.ly_xianxuejilu = Utils.findRequiredViewAsType(source, R.id.ly_xianxuejilu, "field 'ly_xianxuejilu'", LinearLayout.class);
    target.ly_qiandao = Utils.findRequiredViewAsType(source, R.id.ly_qiandao, "field 'ly_qiandao'", RelativeLayout.class);
    target.ly_detail = Utils.findRequiredViewAsType(source, R.id.ly_detail, "field 'ly_detail'", LinearLayout.class);
    target.tv_home_lijishenbao = Utils.findRequiredViewAsType(source, R.id.tv_home_lijishenbao, "field 'tv_home_lijishenbao'", TextView.class);
    target.tv_home_honour_shenlin = Utils.findRequiredViewAsType(source, R.id.tv_home_honour_shenlin, "field 'tv_home_honour_shenlin'", TextView.class);
    target.tv_home_biaoz = Utils.findRequiredViewAsType(source, R.id.tv_home_biaoz, "field 'tv_home_biaoz'", TextView.class);
    target.img_haixuebaoxiao = Utils.findRequiredViewAsType(source, R.id.img_haixuebaoxiao, "field 'img_haixuebaoxiao'", ImageView.class);
    target.img_applyhonor = Utils.findRequiredViewAsType(source, R.id.img_applyhonor, "field 'img_applyhonor'", ImageView.class);
    target.img_biaozhangselect = Utils.findRequiredViewAsType(source, R.id.img_biaozhangselect, "field 'img_biaozhangselect'", ImageView.class);
    target.img_home_aixinhui = Utils.findRequiredViewAsType(source, R.id.img_home_aixinhui, "field 'img_home_aixinhui'", ImageView.class);
    // img_homeaixinhui_addlogo must be the app's CircleImageView and bannerIv a RoundedImageView.
    // A plain ImageView under either id makes binding throw.
    target.img_homeaixinhui_addlogo = Utils.findRequiredViewAsType(source, R.id.img_homeaixinhui_addlogo, "field 'img_homeaixinhui_addlogo'", CircleImageView.class);
    target.tv_homeaixinhui_title = Utils.findRequiredViewAsType(source, R.id.tv_homeaixinhui_title, "field 'tv_homeaixinhui_title'", TextView.class);
    target.tv_homeaixinhui_content = Utils.findRequiredViewAsType(source, R.id.tv_homeaixinhui_content, "field 'tv_homeaixinhui_content'", TextView.class);
    target.tv_homeaixinhui_time = Utils.findRequiredViewAsType(source, R.id.tv_homeaixinhui_time, "field 'tv_homeaixinhui_time'", TextView.class);
    target.tv_homeservice_yueduliang = Utils.findRequiredViewAsType(source, R.id.tv_homeservice_yueduliang, "field 'tv_homeservice_yueduliang'", TextView.class);
    target.ly_home_aixinhui = Utils.findRequiredViewAsType(source, R.id.ly_home_aixinhui, "field 'ly_home_aixinhui'", RelativeLayout.class);
    // bannerIv and bannerLayout have names unlike their ids, iv_banner and layout_banner. Renaming
    // an id means editing the R.id reference here, not the field name.
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'bannerIv'", RoundedImageView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'bannerLayout'", RelativeLayout.class);
    target.layout_hometab_xiaoxi = Utils.findRequiredViewAsType(source, R.id.layout_hometab_xiaoxi, "field 'layout_hometab_xiaoxi'", RelativeLayout.class);
    // The quoted string only names the field in error messages. The view is found by
    // tv_hometab_title_xiaoxi alone.
    target.tvhometabtitlexiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_hometab_title_xiaoxi, "field 'tvhometabtitlexiaoxi'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_home_service, "field 'refreshLayout'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeServiceFragment target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first leaves the binding unusable, even though the fragment's fields are
    // reset after it.
    this.target = null;

    // Every bound field is reset, so the fragment holds no references to the old view tree after
    // unbind.
    target.ly_fg_huanxuebaoxiao = null;
    target.ly_fg_applyhonour = null;
    target.ly_fg_biaozhangselect = null;
    target.ly_dataselect = null;
    target.ly_xianxuezixun = null;
    target.ly_xianxuezhehouse = null;
    target.ly_xianxuejilu = null;
    target.ly_qiandao = null;
    target.ly_detail = null;
    target.tv_home_lijishenbao = null;
    target.tv_home_honour_shenlin = null;
    target.tv_home_biaoz = null;
    target.img_haixuebaoxiao = null;
    target.img_applyhonor = null;
    target.img_biaozhangselect = null;
    target.img_home_aixinhui = null;
    target.img_homeaixinhui_addlogo = null;
    target.tv_homeaixinhui_title = null;
    target.tv_homeaixinhui_content = null;
    target.tv_homeaixinhui_time = null;
    target.tv_homeservice_yueduliang = null;
    target.ly_home_aixinhui = null;
    target.bannerIv = null;
    target.bannerLayout = null;
    target.layout_hometab_xiaoxi = null;
    target.tvhometabtitlexiaoxi = null;
    target.refreshLayout = null;
  }
}
