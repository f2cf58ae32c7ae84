/*
 * Binds the views of CommendActivity's layout into the activity's fields through ButterKnife, and
 * clears them again on unbind. The constructor looks up each id under a root view and casts it to
 * the field's type. Utils.findRequiredViewAsType throws if an id is missing or has the wrong type,
 * so every id here must exist in the layout in use. unbind nulls the same set of fields, so a
 * field added to one method must also be added to the other.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.R;

public class CommendActivity_ViewBinding implements Unbinder {
  private CommendActivity target;

  /**
   * Convenience constructor that uses the window's decor view as the root, so it must run after
   * the activity's content view is set or the lookups fail.
   */
  @UiThread
  public CommendActivity_ViewBinding(CommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommendActivity_ViewBinding(CommendActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_honour, "field 'mRecyclerview'", RecyclerView.class);
    target.mListViewTime = Utils.findRequiredViewAsType(source, R.id.lv_time_honour, "field 'mListViewTime'", RecyclerView.class);
    target.mSpringview = Utils.findRequiredViewAsType(source, R.id.springview_honour, "field 'mSpringview'", SpringView.class);
    target.mTvHomebzselType = Utils.findRequiredViewAsType(source, R.id.tv_homebzsel_type, "field 'mTvHomebzselType'", TextView.class);
    target.imgHonourLeft = Utils.findRequiredViewAsType(source, R.id.img_homebzsel_arrow, "field 'imgHonourLeft'", ImageView.class);
    target.mRlHomebzsel = Utils.findRequiredViewAsType(source, R.id.rl_homebzsel, "field 'mRlHomebzsel'", RelativeLayout.class);
    target.mTvHomebzselTypeAll = Utils.findRequiredViewAsType(source, R.id.tv_homebzsel_type_all, "field 'mTvHomebzselTypeAll'", TextView.class);
    target.imgHonourRight = Utils.findRequiredViewAsType(source, R.id.img_homebzsel_arrowright, "field 'imgHonourRight'", ImageView.class);
    target.mLyBiaozhangquanbu = Utils.findRequiredViewAsType(source, R.id.ly_biaozhangquanbu, "field 'mLyBiaozhangquanbu'", LinearLayout.class);
    target.mLayoutDrawDown = Utils.findRequiredViewAsType(source, R.id.layout_in_time_honour, "field 'mLayoutDrawDown'", LinearLayout.class);
    target.mLayouttDrawDownBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom_draw_down, "field 'mLayouttDrawDownBottom'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'toolbarTitle'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_wdbz, "field 'containerLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.test_layout, "field 'contentLayout'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.contentTopLayout = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'contentTopLayout'", RelativeLayout.class);
    target.layout_left_title_bar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layout_left_title_bar'", RelativeLayout.class);
  }

  /**
   * Drops this binding's reference first and then every view field, so the activity no longer
   * holds views after teardown; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mListViewTime = null;
    target.mSpringview = null;
    target.mTvHomebzselType = null;
    target.imgHonourLeft = null;
    target.mRlHomebzsel = null;
    target.mTvHomebzselTypeAll = null;
    target.imgHonourRight = null;
    target.mLyBiaozhangquanbu = null;
    target.mLayoutDrawDown = null;
    target.mLayouttDrawDownBottom = null;
    target.toolbarTitle = null;
    target.containerLayout = null;
    target.contentLayout = null;
    target.titleView = null;
    target.contentTopLayout = null;
    target.layout_left_title_bar = null;
  }
}
