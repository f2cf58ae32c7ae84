/*
 * Shows a full-width bottom popup with album, camera and cancel entries as soon as it is
 * constructed, so creating it is enough; the anchor only supplies the window to show in. Each tap
 * dismisses the popup first, and cancel reports nothing to the callback.
 */
package dorvira.com.hkbloodcenter.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import dorvira.com.hkbloodcenter.R;

/**
 * 选择图片的底部弹窗：从相册选择（0）、拍照（1）、取消，创建后立即显示
 */
public class XPopupWindows extends PopupWindow implements View.OnClickListener {

    public interface OnItemClickCallBack {
        void onItemClick(int position);
    }

    private final OnItemClickCallBack callBack;

    public XPopupWindows(Context context, View anchor, OnItemClickCallBack callBack) {
        // The final true makes the popup focusable, so it takes touch and key focus while shown.
        super(LayoutInflater.from(context).inflate(R.layout.popup_choose_photo, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.callBack = callBack;
        View content = getContentView();
        content.findViewById(R.id.tv_popup_album).setOnClickListener(this);
        content.findViewById(R.id.tv_popup_camera).setOnClickListener(this);
        content.findViewById(R.id.tv_popup_cancel).setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Any id other than album or camera, which here means cancel, only dismisses.
        if (v.getId() == R.id.tv_popup_album) {
            callBack.onItemClick(0);
        } else if (v.getId() == R.id.tv_popup_camera) {
            callBack.onItemClick(1);
        }
    }
}
