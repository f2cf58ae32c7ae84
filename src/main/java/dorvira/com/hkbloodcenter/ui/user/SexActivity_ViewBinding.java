/*
 * Butter Knife binding for SexActivity. It finds each bound view by ID under a root view, checks
 * its type and assigns it to the matching activity field, and unbind sets those fields back to
 * null. Click handling for the gender rows and the title bar is wired by the activity, not here.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class SexActivity_ViewBinding implements Unbinder {
  private SexActivity target;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set.
   */
  @UiThread
  public SexActivity_ViewBinding(SexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexActivity_ViewBinding(SexActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has a different class, naming the field
    // in the message.
    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRightTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_right_title_bar, "field 'tvRightTitleBar'", TextView.class);
    target.ivRightTitleBar = Utils.findRequiredViewAsType(source, R.id.iv_right_title_bar, "field 'ivRightTitleBar'", ImageView.class);
    target.layoutRightTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_right_title_bar, "field 'layoutRightTitleBar'", LinearLayout.class);
    target.sexRlMail = Utils.findRequiredViewAsType(source, R.id.sex_rl_mail, "field 'sexRlMail'", RelativeLayout.class);
    target.sexFemaleLayout = Utils.findRequiredViewAsType(source, R.id.sex_female_, "field 'sexFemaleLayout'", RelativeLayout.class);
    target.sexMaleDelete = Utils.findRequiredViewAsType(source, R.id.sex_male_delete, "field 'sexMaleDelete'", ImageView.class);
    target.sexFemaleDelete = Utils.findRequiredViewAsType(source, R.id.sex_female_delete, "field 'sexFemaleDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SexActivity target = this.target;
    // Guards against a double unbind; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLeftTitleBar = null;
    target.tvTitleBar = null;
    target.tvRightTitleBar = null;
    target.ivRightTitleBar = null;
    target.layoutRightTitleBar = null;
    target.sexRlMail = null;
    target.sexFemaleLayout = null;
    target.sexMaleDelete = null;
    target.sexFemaleDelete = null;
  }
}
