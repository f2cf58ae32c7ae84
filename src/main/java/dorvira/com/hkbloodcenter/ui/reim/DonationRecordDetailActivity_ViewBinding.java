/*
 * Sets the activity's @BindView fields from its layout and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * findRequiredViewAsType fails when an id is absent or has a different view type. unbind nulls the
 * stored target and all three fields, and a second call throws.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class DonationRecordDetailActivity_ViewBinding implements Unbinder {
  private DonationRecordDetailActivity target;

  @UiThread
  public DonationRecordDetailActivity_ViewBinding(DonationRecordDetailActivity target) {
    // The decor view is the top of the whole window, so every id set by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonationRecordDetailActivity_ViewBinding(DonationRecordDetailActivity target,
      View source) {
    this.target = target;

    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.list_blood_record, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationRecordDetailActivity target = this.target;
    // Clearing target before the fields means a repeated unbind always hits this check instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLeftTitleBar = null;
    target.tvTitleBar = null;
    target.mRecycleView = null;
  }
}
