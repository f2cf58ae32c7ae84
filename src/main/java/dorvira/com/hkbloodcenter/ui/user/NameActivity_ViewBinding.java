/*
 * Binds NameActivity's title-bar views, its text edit and its clear icon, using ButterKnife's
 * Unbinder. The constructor finds each view by id under one root and checks its type. unbind()
 * then drops the activity reference and nulls those seven fields. It may be called only once.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class NameActivity_ViewBinding implements Unbinder {
  private NameActivity target;

  /**
   * Looks up the views under the window's decor view, so the activity's content view must already
   * be set.
   */
  @UiThread
  public NameActivity_ViewBinding(NameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws an exception that
   * names the field.
   */
  @UiThread
  public NameActivity_ViewBinding(NameActivity target, View source) {
    this.target = target;

    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRightTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_right_title_bar, "field 'tvRightTitleBar'", TextView.class);
    target.ivRightTitleBar = Utils.findRequiredViewAsType(source, R.id.iv_right_title_bar, "field 'ivRightTitleBar'", ImageView.class);
    target.layoutRightTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_right_title_bar, "field 'layoutRightTitleBar'", LinearLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.nameDelete = Utils.findRequiredViewAsType(source, R.id.name_delete, "field 'nameDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameActivity target = this.target;
    // A repeated unbind() fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLeftTitleBar = null;
    target.tvTitleBar = null;
    target.tvRightTitleBar = null;
    target.ivRightTitleBar = null;
    target.layoutRightTitleBar = null;
    target.nameEt = null;
    target.nameDelete = null;
  }
}
