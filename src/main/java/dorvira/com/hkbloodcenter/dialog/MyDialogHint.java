/*
 * A confirm dialog built from R.layout.dialog_hint that shows a message with OK and cancel buttons
 * and reports the user's choice through ClickCallBack. The second constructor reuses the first and
 * only recolours the OK button text.
 */
package dorvira.com.hkbloodcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.TextView;

import dorvira.com.hkbloodcenter.R;

/**
 * 提示对话框：一段提示文字，确定和取消两个按钮
 */
public class MyDialogHint extends Dialog {

    public interface ClickCallBack {
        void onOkClick();

        void onCancelClick();
    }

    public MyDialogHint(Context context, int themeResId, String msg, ClickCallBack callBack) {
        super(context, themeResId);
        setContentView(R.layout.dialog_hint);
        ((TextView) findViewById(R.id.tv_dialog_msg)).setText(msg);
        // Each button dismisses the dialog before calling back, so the callback runs with the
        // dialog already closed; a null callBack just closes it.
        findViewById(R.id.btn_dialog_ok).setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.onOkClick();
            }
        });
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.onCancelClick();
            }
        });
    }

    /**
     * @param okColor 确定按钮的文字颜色
     */
    public MyDialogHint(Context context, int themeResId, int okColor, String msg, ClickCallBack callBack) {
        // This must delegate first, because the layout has to be set before btn_dialog_ok can be
        // found; okColor is a color resource id resolved through ContextCompat, not a raw color
        // value.
        this(context, themeResId, msg, callBack);
        ((Button) findViewById(R.id.btn_dialog_ok)).setTextColor(ContextCompat.getColor(context, okColor));
    }
}
