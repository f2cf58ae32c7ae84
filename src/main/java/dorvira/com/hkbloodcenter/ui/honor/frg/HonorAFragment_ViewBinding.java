/*
 * Sets the four view fields of a HonorAFragment from a given root view and nulls them again on
 * unbind, as a butterknife Unbinder. Only a root-view constructor exists, so the caller supplies
 * the inflated fragment view.
 */
package dorvira.com.hkbloodcenter.ui.honor.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

public class HonorAFragment_ViewBinding implements Unbinder {
    private HonorAFragment target;

    @UiThread
    public HonorAFragment_ViewBinding(HonorAFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing under source or the view
        // has another type.
        target.tv_huanxuegaozhi = Utils.findRequiredViewAsType(source, R.id.tv_huanxuegaozhi, "field 'tv_huanxuegaozhi'", TextView.class);
        target.tv_huanxuegaozhi2 = Utils.findRequiredViewAsType(source, R.id.tv_huanxuegaozhi2, "field 'tv_huanxuegaozhi2'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.btn_gaozhi_agree = Utils.findRequiredViewAsType(source, R.id.btn_gaozhi_agree, "field 'btn_gaozhi_agree'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HonorAFragment target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_huanxuegaozhi = null;
        target.tv_huanxuegaozhi2 = null;
        target.title = null;
        target.btn_gaozhi_agree = null;
    }
}
