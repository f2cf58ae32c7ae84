/*
 * Binds ReimRecordDetailActivity's title bar, list and three state-switching layouts through
 * ButterKnife, and clears them on unbind. Each lookup is required and typed, so a missing id or a
 * wrong view class throws IllegalStateException naming the field.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class ReimRecordDetailActivity_ViewBinding implements Unbinder {
  private ReimRecordDetailActivity target;

  @UiThread
  public ReimRecordDetailActivity_ViewBinding(ReimRecordDetailActivity target) {
    // The decor view is the search root, so binding must follow setContentView; if it runs
    // earlier, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReimRecordDetailActivity_ViewBinding(ReimRecordDetailActivity target, View source) {
    this.target = target;

    target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view_return_blood_detail, "field 'mRecycleView'", ListView.class);
    target.containerView = Utils.findRequiredViewAsType(source, R.id.container_layout_r_b_detail1, "field 'containerView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_layout_reim_detail, "field 'contentView'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view_reim_detail, "field 'titleView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReimRecordDetailActivity target = this.target;
    // A second unbind throws because target was already nulled. After the check, the six fields
    // are cleared so the activity drops its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLeftTitleBar = null;
    target.tvTitleBar = null;
    target.mRecycleView = null;
    target.containerView = null;
    target.contentView = null;
    target.titleView = null;
  }
}
