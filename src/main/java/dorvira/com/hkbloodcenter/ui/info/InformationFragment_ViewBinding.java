/*
 * Attaches InformationFragment's list, its SpringView pull wrapper and their LinearLayout
 * container by looking each one up by id under the root view passed in. unbind detaches them
 * again. The constructor must run after that root view is inflated, and unbind may run only once
 * per instance.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.R;

/**
 * Binds InformationFragment's list, its pull-to-refresh wrapper and their container inside the
 * given root view.
 */
public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  @UiThread
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing under source or
    // the view has another class, so the layout must hold all three.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", RecyclerView.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mSpringView'", SpringView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_info, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSpringView = null;
    target.containerLayout = null;
  }
}
