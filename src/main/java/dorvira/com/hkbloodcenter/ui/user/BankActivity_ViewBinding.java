/*
 * Wires a BankActivity's view fields to the views found by id under a source view, and clears
 * those fields again on unbind. The one-argument constructor searches the activity's window decor
 * view. A binding can be unbound only once, because unbind throws after the target has been
 * cleared.
 */
package dorvira.com.hkbloodcenter.ui.user;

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

/**
 * Description：银行卡信息
 */
public class BankActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is null after unbind, and that is how a second
     * unbind is detected.
     */
    private BankActivity target;

    @UiThread
    public BankActivity_ViewBinding(BankActivity target) {
        // The decor view holds the activity's content, so setContentView must already have run
        // before this constructor, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankActivity_ViewBinding(BankActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing under source or the view is not of the given
        // class. The quoted field name is used only in that error message.
        target.ivLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.iv_left_title_bar, "field 'ivLeftTitleBar'", ImageView.class);
        target.layoutLeftTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_left_title_bar, "field 'layoutLeftTitleBar'", RelativeLayout.class);
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        target.ivRightTitleBar = Utils.findRequiredViewAsType(source, R.id.iv_right_title_bar, "field 'ivRightTitleBar'", ImageView.class);
        target.layoutRightTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_right_title_bar, "field 'layoutRightTitleBar'", LinearLayout.class);
        target.bankListView = Utils.findRequiredViewAsType(source, R.id.bank_list_view, "field 'bankListView'", RecyclerView.class);
        target.bankSpringview = Utils.findRequiredViewAsType(source, R.id.bank_springview, "field 'bankSpringview'", SpringView.class);
        target.contentBank = Utils.findRequiredViewAsType(source, R.id.content_bank, "field 'contentBank'", LinearLayout.class);
        target.containerBank = Utils.findRequiredViewAsType(source, R.id.container_bank, "field 'containerBank'", LinearLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankActivity target = this.target;
        // Reading and then nulling the target first makes any later unbind call throw, instead of
        // silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views once the binding
        // is released.
        target.ivLeftTitleBar = null;
        target.layoutLeftTitleBar = null;
        target.tvTitleBar = null;
        target.ivRightTitleBar = null;
        target.layoutRightTitleBar = null;
        target.bankListView = null;
        target.bankSpringview = null;
        target.contentBank = null;
        target.containerBank = null;
        target.titleView = null;
    }
}
