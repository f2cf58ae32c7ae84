/*
 * Draws a one-pixel line_gray line under each item of a RecyclerView. getItemOffsets reserves a
 * one-pixel gap below every child, and onDraw paints a rectangle that fills exactly that gap.
 */
package dorvira.com.hkbloodcenter.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import dorvira.com.hkbloodcenter.R;

/**
 * 竖直列表的分隔线：每一项下方一条 1px 的线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL_LIST = 1;

    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation) {
        paint.setColor(context.getResources().getColor(R.color.line_gray));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, and each line runs from the parent's left padding to
        // its width minus the right padding.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
        }
    }
}
