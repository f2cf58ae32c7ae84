/*
 * Finds each view that LoveSinksActivity marks with @BindView inside a root view, assigns it to
 * the matching field, and clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as the root, so the content view must already be set when it
 * runs. Every lookup is required: a missing id or a view of another type stops binding with an
 * exception that names the field. The presenter, adapter and data fields are not touched.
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

public class LoveSinksActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, and null afterwards marks the bindings as cleared.
   */
  private LoveSinksActivity target;

  @UiThread
  public LoveSinksActivity_ViewBinding(LoveSinksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveSinksActivity_ViewBinding(LoveSinksActivity target, View source) {
    this.target = target;

    target.hometab_toolbar_textview_title = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'hometab_toolbar_textview_title'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_xx_house, "field 'contentLayout'", LinearLayout.class);
    target.back_layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'back_layout_left'", RelativeLayout.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_xx_house, "field 'containerLayout'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view_blood_house, "field 'titleView'", LinearLayout.class);
    target.house_info_springview = Utils.findRequiredViewAsType(source, R.id.house_info_springview, "field 'house_info_springview'", SpringView.class);
    target.house_info_list = Utils.findRequiredViewAsType(source, R.id.house_info_list, "field 'house_info_list'", RecyclerView.class);
    target.img_aixinhui_back = Utils.findRequiredViewAsType(source, R.id.iv_left_title_bar, "field 'img_aixinhui_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveSinksActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.hometab_toolbar_textview_title = null;
    target.contentLayout = null;
    target.back_layout_left = null;
    target.containerLayout = null;
    target.titleView = null;
    target.house_info_springview = null;
    target.house_info_list = null;
    target.img_aixinhui_back = null;
  }
}
