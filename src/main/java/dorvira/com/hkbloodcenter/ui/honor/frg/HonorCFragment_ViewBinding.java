/*
 * Connects HonorCFragment's six annotated view fields to the views with matching ids in the
 * inflated layout, and clears them again on unbind.
 */
package dorvira.com.hkbloodcenter.ui.honor.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import dorvira.com.hkbloodcenter.R;

public class HonorCFragment_ViewBinding implements Unbinder {
  private HonorCFragment target;

  @UiThread
  public HonorCFragment_ViewBinding(HonorCFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain all six views.
    target.btn_huanxueupload_next = Utils.findRequiredViewAsType(source, R.id.btn_huanxueupload_next, "field 'btn_huanxueupload_next'", Button.class);
    target.btn_huanxueupload_before = Utils.findRequiredViewAsType(source, R.id.btn_huanxueupload_before, "field 'btn_huanxueupload_before'", Button.class);
    target.idCardCopyView = Utils.findRequiredViewAsType(source, R.id.gd_personcopy_photo, "field 'idCardCopyView'", RoundedImageView.class);
    target.redOneInchPicture = Utils.findRequiredViewAsType(source, R.id.gd_one_inch_photo, "field 'redOneInchPicture'", RoundedImageView.class);
    target.img_itch = Utils.findRequiredViewAsType(source, R.id.img_itch, "field 'img_itch'", LinearLayout.class);
    target.img_copy = Utils.findRequiredViewAsType(source, R.id.img_copy, "field 'img_copy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorCFragment target = this.target;
    // Because target is nulled first, a second unbind call throws instead of clearing a fragment
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_huanxueupload_next = null;
    target.btn_huanxueupload_before = null;
    target.idCardCopyView = null;
    target.redOneInchPicture = null;
    target.img_itch = null;
    target.img_copy = null;
  }
}
