/*
 * Sets OrganizationActivity's seven @BindView fields from its layout and releases them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches a
 * given root. findRequiredViewAsType fails when an id is missing or of the wrong type, so each
 * view must exist in the layout set in loadViewLayout. unbind drops the stored target and nulls
 * every field.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.R;

public class OrganizationActivity_ViewBinding implements Unbinder {
  private OrganizationActivity target;

  @UiThread
  public OrganizationActivity_ViewBinding(OrganizationActivity target) {
    // The decor view covers the whole window, so ids from activity_search_data_title are found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizationActivity_ViewBinding(OrganizationActivity target, View source) {
    this.target = target;

    // The field name string only appears in the error raised when this view cannot be found or
    // cast.
    target.lv_search_history = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'lv_search_history'", RecyclerView.class);
    target.edx_search = Utils.findRequiredViewAsType(source, R.id.edx_search, "field 'edx_search'", EditText.class);
    target.iv_delete_search = Utils.findRequiredViewAsType(source, R.id.iv_delete_search, "field 'iv_delete_search'", ImageView.class);
    target.img_xianxuezixun_select = Utils.findRequiredViewAsType(source, R.id.img_xianxuezixun_select, "field 'img_xianxuezixun_select'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_org_house, "field 'contentLayout'", LinearLayout.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_org, "field 'containerLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_org_springview, "field 'refreshLayout'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationActivity target = this.target;
    // Because target is cleared first, a second unbind throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_search_history = null;
    target.edx_search = null;
    target.iv_delete_search = null;
    target.img_xianxuezixun_select = null;
    target.contentLayout = null;
    target.containerLayout = null;
    target.refreshLayout = null;
  }
}
