/*
 * Butter Knife view binding for ReiWriteDFragment: the constructor finds each view by id in the
 * inflated layout and assigns it to the matching fragment field, and unbind sets every one of
 * those fields back to null.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import dorvira.com.hkbloodcenter.R;

public class ReiWriteDFragment_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; a null value marks the bindings as already cleared.
   */
  private ReiWriteDFragment target;

  /**
   * Must run on the UI thread and after the layout has been inflated, because the lookups search
   * source.
   */
  @UiThread
  public ReiWriteDFragment_ViewBinding(ReiWriteDFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type fails binding with an
    // exception built from the quoted field description.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_rei_d_back, "field 'btnBack'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_rei_d_next, "field 'btnNext'", Button.class);
    target.ivInvoice = Utils.findRequiredViewAsType(source, R.id.iv_invoice, "field 'ivInvoice'", RoundedImageView.class);
    target.ivInvoiceList = Utils.findRequiredViewAsType(source, R.id.iv_invoice_list, "field 'ivInvoiceList'", RoundedImageView.class);
    target.ivInvoiceImprove = Utils.findRequiredViewAsType(source, R.id.iv_invoice_improve, "field 'ivInvoiceImprove'", RoundedImageView.class);
    target.ivCardFront = Utils.findRequiredViewAsType(source, R.id.iv_rei_d_card_front, "field 'ivCardFront'", RoundedImageView.class);
    target.ivCardBg = Utils.findRequiredViewAsType(source, R.id.iv_rei_d_card_bg, "field 'ivCardBg'", RoundedImageView.class);
    target.relationView = Utils.findRequiredViewAsType(source, R.id.grid_view_d_relation, "field 'relationView'", GridView.class);
    target.hospitalView = Utils.findRequiredViewAsType(source, R.id.grid_view_hospital, "field 'hospitalView'", GridView.class);
    target.ly_tip_fapiao = Utils.findRequiredViewAsType(source, R.id.ly_tip_fapiao, "field 'ly_tip_fapiao'", RelativeLayout.class);
    target.ly_tip_xianxuezheng = Utils.findRequiredViewAsType(source, R.id.ly_tip_xianxuezheng, "field 'ly_tip_xianxuezheng'", RelativeLayout.class);
    target.ly_tip_relation = Utils.findRequiredViewAsType(source, R.id.ly_tip_relation, "field 'ly_tip_relation'", RelativeLayout.class);
    target.ly_tip_hospital = Utils.findRequiredViewAsType(source, R.id.ly_tip_hospital, "field 'ly_tip_hospital'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReiWriteDFragment target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnNext = null;
    target.ivInvoice = null;
    target.ivInvoiceList = null;
    target.ivInvoiceImprove = null;
    target.ivCardFront = null;
    target.ivCardBg = null;
    target.relationView = null;
    target.hospitalView = null;
    target.ly_tip_fapiao = null;
    target.ly_tip_xianxuezheng = null;
    target.ly_tip_relation = null;
    target.ly_tip_hospital = null;
  }
}
