/*
 * Binds each annotated view field of BloodHouseActivity by looking up its id under a root view,
 * and clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root, and unbind may run only once.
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

public class BloodHouseActivity_ViewBinding implements Unbinder {
  private BloodHouseActivity target;

  @UiThread
  public BloodHouseActivity_ViewBinding(BloodHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodHouseActivity_ViewBinding(BloodHouseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_xx_house, "field 'contentLayout'", LinearLayout.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_xx_house, "field 'containerLayout'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view_blood_house, "field 'titleView'", LinearLayout.class);
    target.house_info_springview = Utils.findRequiredViewAsType(source, R.id.house_info_springview, "field 'house_info_springview'", SpringView.class);
    target.house_info_list = Utils.findRequiredViewAsType(source, R.id.house_info_list, "field 'house_info_list'", RecyclerView.class);
    target.img_aixinhui_back = Utils.findRequiredViewAsType(source, R.id.iv_left_title_bar, "field 'img_aixinhui_back'", ImageView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'backLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodHouseActivity target = this.target;
    // A second unbind fails at this point, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.containerLayout = null;
    target.titleView = null;
    target.house_info_springview = null;
    target.house_info_list = null;
    target.img_aixinhui_back = null;
    target.backLayout = null;
    target.tvTitle = null;
  }
}
