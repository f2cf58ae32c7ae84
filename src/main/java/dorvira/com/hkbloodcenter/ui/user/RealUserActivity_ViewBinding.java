/*
 * Butter Knife binding for RealUserActivity. It finds each bound view of the activity by ID under
 * a root view, casts it to the declared widget type and assigns the field. unbind later sets those
 * fields back to null. Only fields are bound here; click listeners are attached by the activity
 * itself.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class RealUserActivity_ViewBinding implements Unbinder {
  private RealUserActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public RealUserActivity_ViewBinding(RealUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealUserActivity_ViewBinding(RealUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another class, and names
    // the field in the message.
    target.edxRealName = Utils.findRequiredViewAsType(source, R.id.edx_real_name, "field 'edxRealName'", EditText.class);
    target.edxRealCardNo = Utils.findRequiredViewAsType(source, R.id.edx_real_card_no, "field 'edxRealCardNo'", EditText.class);
    target.ivCardFront = Utils.findRequiredViewAsType(source, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
    target.ivCardBg = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'ivCardBg'", ImageView.class);
    target.btnSubmitReal = Utils.findRequiredViewAsType(source, R.id.btn_submit_real, "field 'btnSubmitReal'", Button.class);
    target.ivLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.iv_left_title_bar, "field 'ivLeftTitleBar'", ImageView.class);
    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivDeleteCardBg = Utils.findRequiredViewAsType(source, R.id.iv_delete_card_bg, "field 'ivDeleteCardBg'", ImageView.class);
    target.ivDeleteCardFront = Utils.findRequiredViewAsType(source, R.id.iv_delete_card_front, "field 'ivDeleteCardFront'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealUserActivity target = this.target;
    // A second unbind throws; target is dropped before the fields are cleared, so the release
    // happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edxRealName = null;
    target.edxRealCardNo = null;
    target.ivCardFront = null;
    target.ivCardBg = null;
    target.btnSubmitReal = null;
    target.ivLeftTitleBar = null;
    target.layoutLeftTitleBar = null;
    target.tvTitleBar = null;
    target.tvRemark = null;
    target.ivDeleteCardBg = null;
    target.ivDeleteCardFront = null;
  }
}
