/*
 * Binds ReimRecordFragment's list, refresh container and state layouts through ButterKnife,
 * searching under the fragment's inflated view, and clears them on unbind. Only the constructor
 * taking a source view exists, since a fragment has no window of its own to search.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.R;

public class ReimRecordFragment_ViewBinding implements Unbinder {
  private ReimRecordFragment target;

  @UiThread
  public ReimRecordFragment_ViewBinding(ReimRecordFragment target, View source) {
    this.target = target;

    target.mRrecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRrecyclerView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_return_blood_record, "field 'containerLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_reim_frg, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReimRecordFragment target = this.target;
    // Throws on a second unbind. Otherwise the four fields are then nulled, so the fragment holds
    // no views once its view hierarchy is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRrecyclerView = null;
    target.mSpringView = null;
    target.containerLayout = null;
    target.contentLayout = null;
  }
}
