/*
 * Binds DataSearchActivity's title bar, containers, SpringView and list into its fields through
 * ButterKnife, and clears them on unbind. Each lookup throws if its id is missing from the layout
 * or has a different type, which makes these ids required. unbind nulls the same fields that the
 * constructor sets.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.R;

public class DataSearchActivity_ViewBinding implements Unbinder {
  private DataSearchActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public DataSearchActivity_ViewBinding(DataSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataSearchActivity_ViewBinding(DataSearchActivity target, View source) {
    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_data_sl, "field 'containerLayout'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view_data_select, "field 'titleView'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_data_sl, "field 'contentLayout'", LinearLayout.class);
    target.zidliao_info_springview = Utils.findRequiredViewAsType(source, R.id.zidliao_info_springview, "field 'zidliao_info_springview'", SpringView.class);
    target.zidliao_info_list = Utils.findRequiredViewAsType(source, R.id.zidliao_info_list, "field 'zidliao_info_list'", RecyclerView.class);
    target.img_datasel_back = Utils.findRequiredViewAsType(source, R.id.iv_left_title_bar, "field 'img_datasel_back'", ImageView.class);
    target.layoutSouSuo = Utils.findRequiredViewAsType(source, R.id.layout_right_title_bar, "field 'layoutSouSuo'", LinearLayout.class);
    target.back_layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'back_layout_left'", RelativeLayout.class);
    target.ivRightBar = Utils.findRequiredViewAsType(source, R.id.iv_right_title_bar, "field 'ivRightBar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitle'", TextView.class);
  }

  /**
   * Clears its own target before the fields, so a repeated call throws IllegalStateException
   * rather than silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.titleView = null;
    target.contentLayout = null;
    target.zidliao_info_springview = null;
    target.zidliao_info_list = null;
    target.img_datasel_back = null;
    target.layoutSouSuo = null;
    target.back_layout_left = null;
    target.ivRightBar = null;
    target.tvTitle = null;
  }
}
