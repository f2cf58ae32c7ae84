/*
 * A dialog that shows loading text styled by R.style.MyDialog1, with the text changeable after
 * construction.
 */
package dorvira.com.hkbloodcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import dorvira.com.hkbloodcenter.R;

/**
 * 加载中的对话框
 */
public class LoadingDiaolg extends Dialog {

    private TextView tvLoading;

    public LoadingDiaolg(Context context) {
        super(context, R.style.MyDialog1);
        setContentView(R.layout.dialog_loading);
        // The view is looked up once, after setContentView, so setText can write into it at any
        // later time.
        tvLoading = findViewById(R.id.tv_loading);
    }

    public void setText(String text) {
        tvLoading.setText(text);
    }
}
