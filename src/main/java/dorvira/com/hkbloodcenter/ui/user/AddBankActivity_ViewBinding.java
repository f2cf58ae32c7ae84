/*
 * Binds AddBankActivity's eight annotated view fields to the views with matching ids in its
 * layout, and clears them again on unbind. The constructors look each view up under a root view,
 * by default the window's decor view, so binding must run after the layout has been set.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dorvira.com.hkbloodcenter.R;

/**
 * 添加银行卡号
 */

public class AddBankActivity_ViewBinding implements Unbinder {
    private AddBankActivity target;

    @UiThread
    public AddBankActivity_ViewBinding(AddBankActivity target) {
        // Without an explicit root, the lookups search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankActivity_ViewBinding(AddBankActivity target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing or the view has another type, binding
        // fails with an exception naming the quoted field, so a layout change shows up here at
        // bind time.
        target.ivLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.iv_left_title_bar,
                "field 'ivLeftTitleBar'", ImageView.class);
        target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar,
                "field 'layoutLeftTitleBar'", RelativeLayout.class);
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'",
                TextView.class);
        target.ivRightTitleBar = Utils.findRequiredViewAsType(source, R.id.iv_right_title_bar,
                "field 'ivRightTitleBar'", ImageView.class);
        target.layoutRightTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_right_title_bar,
                "field 'layoutRightTitleBar'", LinearLayout.class);
        target.edxBankName = Utils.findRequiredViewAsType(source, R.id.edx_bank_name, "field 'edxBankName'",
                EditText.class);
        target.edxBankCardNo = Utils.findRequiredViewAsType(source, R.id.edx_bank_card_no, "field 'edxBankCardNo'",
                EditText.class);
        target.btnSubmitBank = Utils.findRequiredViewAsType(source, R.id.btn_submit_bank, "field 'btnSubmitBank'",
                Button.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binder drops its reference first, so after unbind this object no longer keeps the
        // activity reachable.
        this.target = null;

        target.ivLeftTitleBar = null;
        target.layoutLeftTitleBar = null;
        target.tvTitleBar = null;
        target.ivRightTitleBar = null;
        target.layoutRightTitleBar = null;
        target.edxBankName = null;
        target.edxBankCardNo = null;
        target.btnSubmitBank = null;
    }
}
