/*
 * Draws a progress bar: a gray rectangle across the full width, a primary-coloured rectangle as
 * wide as the progress share, and the percentage text centred on top. setProgress clamps the value
 * and redraws.
 */
package dorvira.com.hkbloodcenter.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import dorvira.com.hkbloodcenter.R;

/**
 * 下载进度条：底色上按进度画出已完成部分，中间显示百分比
 */
public class IndiactorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public IndiactorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 14 times scaledDensity converts 14sp to pixels, so the text follows the user's font
        // scale.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamps to 0–100: 150 becomes 100 and -5 becomes 0, so the filled part never goes past
        // the view's edges.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(getResources().getColor(R.color.line_gray));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        // A 300 px wide view at 40% fills 300 * 40 / 100f = 120 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        paint.setColor(getResources().getColor(R.color.txt_black));
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down
        // until the glyphs are vertically centred.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
