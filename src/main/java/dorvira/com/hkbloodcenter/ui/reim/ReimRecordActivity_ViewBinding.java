/*
 * Binds the views of ReimRecordActivity's layout into the activity's fields and clears them again.
 * The one-argument constructor passes the window's decor view to the two-argument constructor,
 * which uses it as the search root. Each field is filled through Utils.findRequiredViewAsType,
 * with the field name given as the description for a failed lookup. unbind later sets the same
 * thirteen fields to null, and only one unbind call per binding is allowed.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class ReimRecordActivity_ViewBinding implements Unbinder {
  private ReimRecordActivity target;

  @UiThread
  public ReimRecordActivity_ViewBinding(ReimRecordActivity target) {
    // Searching from the decor view covers the whole window, so this form only works once the
    // activity's content view is set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReimRecordActivity_ViewBinding(ReimRecordActivity target, View source) {
    // Keeping the target is what lets unbind find the fields later, and a non-null value marks the
    // bindings as still live.
    this.target = target;

    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.mRadioBtnReviewing = Utils.findRequiredViewAsType(source, R.id.radio_group_reviewing, "field 'mRadioBtnReviewing'", RadioButton.class);
    target.mRadioBtnReviewed = Utils.findRequiredViewAsType(source, R.id.radio_group_reviewed, "field 'mRadioBtnReviewed'", RadioButton.class);
    target.mRadioBtnReviewAll = Utils.findRequiredViewAsType(source, R.id.radio_group_review_all, "field 'mRadioBtnReviewAll'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_review, "field 'mRadioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_return_blood, "field 'mViewPager'", ViewPager.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_re_blood, "field 'contentLayout'", LinearLayout.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_return_blood, "field 'containerLayout'", LinearLayout.class);
    target.tvCountApply = Utils.findRequiredViewAsType(source, R.id.tv_count_apply, "field 'tvCountApply'", TextView.class);
    target.tvCountPass = Utils.findRequiredViewAsType(source, R.id.tv_count_pass, "field 'tvCountPass'", TextView.class);
    target.tvCountAll = Utils.findRequiredViewAsType(source, R.id.tv_count_all, "field 'tvCountAll'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view_reim_record, "field 'titleView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReimRecordActivity target = this.target;
    // The check works because target is set to null on the next line, so a second unbind on the
    // same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no references to these views, and any later use of these
    // fields in the activity sees null.
    target.layoutLeftTitleBar = null;
    target.tvTitleBar = null;
    target.mRadioBtnReviewing = null;
    target.mRadioBtnReviewed = null;
    target.mRadioBtnReviewAll = null;
    target.mRadioGroup = null;
    target.mViewPager = null;
    target.contentLayout = null;
    target.containerLayout = null;
    target.tvCountApply = null;
    target.tvCountPass = null;
    target.tvCountAll = null;
    target.titleView = null;
  }
}
