/*
 * Sets and clears ReiNotifyFragment's agree button field. It has only the two-argument constructor
 * because a fragment has no window of its own, so the caller passes the fragment's root view. A
 * second unbind throws.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class ReiNotifyFragment_ViewBinding implements Unbinder {
  private ReiNotifyFragment target;

  @UiThread
  public ReiNotifyFragment_ViewBinding(ReiNotifyFragment target, View source) {
    this.target = target;

    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_rei_notify_agree, "field 'btnAgree'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReiNotifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field lets the button be released with the fragment's view.
    target.btnAgree = null;
  }
}
