/*
 * Binds AddressActivity's ten annotated view fields to views found by id and clears them on
 * unbind. Binding must happen after the layout is inflated, because the one-argument constructor
 * searches the window's decor view. The two-argument form accepts any root that contains these
 * ids.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

/**
 * 修改地址的
 */

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        // The decor view holds the whole window, including the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target, View source) {
        this.target = target;

        // Every view is required: a missing id or a view of the wrong class throws during binding,
        // and the quoted field name appears in the error. A renamed layout id therefore fails here
        // rather than later as a null field.
        target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar,
                "field 'layoutLeftTitleBar'", RelativeLayout.class);
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'",
                TextView.class);
        target.tvRightTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_right_title_bar,
                "field 'tvRightTitleBar'", TextView.class);
        target.ivRightTitleBar = Utils.findRequiredViewAsType(source, R.id.iv_right_title_bar,
                "field 'ivRightTitleBar'", ImageView.class);
        target.layoutRightTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_right_title_bar,
                "field 'layoutRightTitleBar'", LinearLayout.class);
        // addrDetail and addrEt are the two views whose trimmed texts AddressActivity joins into
        // the saved address.
        target.addrDetail = Utils.findRequiredViewAsType(source, R.id.addr_detail, "field 'addrDetail'",
                TextView.class);
        target.addrImg = Utils.findRequiredViewAsType(source, R.id.addr_img, "field 'addrImg'",
                ImageView.class);
        target.addrTop = Utils.findRequiredViewAsType(source, R.id.addr_top, "field 'addrTop'",
                RelativeLayout.class);
        target.addrTv = Utils.findRequiredViewAsType(source, R.id.addr_tv, "field 'addrTv'",
                TextView.class);
        target.addrEt = Utils.findRequiredViewAsType(source, R.id.addr_et, "field 'addrEt'",
                EditText.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AddressActivity target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first stops this binder from holding the activity after unbind.
        this.target = null;

        target.layoutLeftTitleBar = null;
        target.tvTitleBar = null;
        target.tvRightTitleBar = null;
        target.ivRightTitleBar = null;
        target.layoutRightTitleBar = null;
        target.addrDetail = null;
        target.addrImg = null;
        target.addrTop = null;
        target.addrTv = null;
        target.addrEt = null;
    }
}
