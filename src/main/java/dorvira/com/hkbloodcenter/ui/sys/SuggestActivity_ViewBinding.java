/*
 * Attaches SuggestActivity's title bar, the two phone number texts, the suggestion EditText with
 * its character count text and the commit button, then clears all seven fields in unbind. The
 * activity-only constructor searches the window decor view, so it must run after setContentView.
 * unbind may run once per binding.
 */
package dorvira.com.hkbloodcenter.ui.sys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

/**
 * Binds SuggestActivity's title bar, the two phone numbers, the text with its counter and the commit button.
 */
public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target, View source) {
    this.target = target;

    // Every id here is required: if any view is missing or has another class, construction throws
    // naming that field, and the fields bound before it stay set.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvPhoneA = Utils.findRequiredViewAsType(source, R.id.tv_phone_a_suggest, "field 'tvPhoneA'", TextView.class);
    target.tvPhoneB = Utils.findRequiredViewAsType(source, R.id.tv_phone_b_suggest, "field 'tvPhoneB'", TextView.class);
    target.suggestAbleCount = Utils.findRequiredViewAsType(source, R.id.suggest_able_count, "field 'suggestAbleCount'", TextView.class);
    target.editSuggestAble = Utils.findRequiredViewAsType(source, R.id.edit_suggest_able, "field 'editSuggestAble'", EditText.class);
    target.btnSuggestCommit = Utils.findRequiredViewAsType(source, R.id.btn_suggest_commit, "field 'btnSuggestCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind call throws at the check above rather
    // than clearing again.
    this.target = null;

    target.tvTitleBar = null;
    target.layoutLeftTitleBar = null;
    target.tvPhoneA = null;
    target.tvPhoneB = null;
    target.suggestAbleCount = null;
    target.editSuggestAble = null;
    target.btnSuggestCommit = null;
  }
}
