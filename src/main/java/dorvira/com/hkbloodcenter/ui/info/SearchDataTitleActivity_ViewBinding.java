/*
 * Finds the views that SearchDataTitleActivity marks with @BindView inside a root view, assigns
 * them to its fields, and clears them on unbind. With one argument the root is the window's decor
 * view, so the layout must already be set. Every lookup is required and throws an exception naming
 * the field if the id is missing or the view has the wrong type.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class SearchDataTitleActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected and rejected.
   */
  private SearchDataTitleActivity target;

  @UiThread
  public SearchDataTitleActivity_ViewBinding(SearchDataTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDataTitleActivity_ViewBinding(SearchDataTitleActivity target, View source) {
    this.target = target;

    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.edxSearch = Utils.findRequiredViewAsType(source, R.id.edx_search, "field 'edxSearch'", EditText.class);
    target.ivDeleteSearch = Utils.findRequiredViewAsType(source, R.id.iv_delete_search, "field 'ivDeleteSearch'", ImageView.class);
    target.lyRightSearch = Utils.findRequiredViewAsType(source, R.id.ly_right_search, "field 'lyRightSearch'", RelativeLayout.class);
    target.lvSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'lvSearchHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDataTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once it is unbound.
    target.ivSearch = null;
    target.edxSearch = null;
    target.ivDeleteSearch = null;
    target.lyRightSearch = null;
    target.lvSearchHistory = null;
  }
}
