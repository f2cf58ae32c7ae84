/*
 * Connects the view fields of InformationDetailActivity to its layout. Each field is looked up by
 * id under the given root view, which defaults to the window's decor view, and cast to the field's
 * type; a view that is absent or of another type makes the lookup throw. unbind clears the target
 * and every field, so a second call throws IllegalStateException.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  private InformationDetailActivity target;

  @UiThread
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    // Without an explicit root, lookups search the activity's whole window, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target, View source) {
    this.target = target;

    target.mLeftTitleLayout = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'mLeftTitleLayout'", RelativeLayout.class);
    target.mLayoutRightTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_right_title_bar, "field 'mLayoutRightTitleBar'", LinearLayout.class);
    target.webViewInfo = Utils.findRequiredViewAsType(source, R.id.web_view_info_item_detail, "field 'webViewInfo'", WebView.class);
    target.titleTvInfoItem = Utils.findRequiredViewAsType(source, R.id.title_tv_info_item, "field 'titleTvInfoItem'", TextView.class);
    target.readTimeTvInfo = Utils.findRequiredViewAsType(source, R.id.read_time_tv_info, "field 'readTimeTvInfo'", TextView.class);
    target.readCountTvInfo = Utils.findRequiredViewAsType(source, R.id.read_count_tv_info, "field 'readCountTvInfo'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content_info_detail, "field 'contentLayout'", ScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.content_info_detail, "field 'container'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbind has run.
    target.mLeftTitleLayout = null;
    target.mLayoutRightTitleBar = null;
    target.webViewInfo = null;
    target.titleTvInfoItem = null;
    target.readTimeTvInfo = null;
    target.readCountTvInfo = null;
    target.contentLayout = null;
    target.container = null;
    target.titleView = null;
  }
}
