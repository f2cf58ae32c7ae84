/*
 * Draws eight translucent circles in evenly spaced columns, each at a height fraction stored in
 * offsets. While animating, every draw moves each fraction up a little and schedules another
 * frame, so the circles rise and wrap back to the bottom. Nothing is drawn until
 * setIsVisible(true), and the circles move only while starting is false.
 */
package dorvira.com.hkbloodcenter.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import dorvira.com.hkbloodcenter.R;

/**
 * 登录页背景上缓缓上升的气泡；starting 为 true 时（页面不在前台）停止动画
 */
public class BubbleIconLayout extends View {

    private static final int BUBBLES = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] offsets = new float[BUBBLES];
    private boolean isVisible;
    private boolean starting = true;

    public BubbleIconLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        paint.setAlpha(40);
        for (int i = 0; i < BUBBLES; i++) {
            // Starting fractions 0, 1/8, ... 7/8 spread the circles over the full height.
            offsets[i] = i / (float) BUBBLES;
        }
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setStarting(boolean starting) {
        this.starting = starting;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isVisible) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        for (int i = 0; i < BUBBLES; i++) {
            // Radii cycle through 1, 2 and 3 times width/24, e.g. 20, 40 and 60 px at width 480.
            float radius = width / 24f * (1 + i % 3);
            float x = width * (i + 0.5f) / BUBBLES;
            float y = height * (1 - offsets[i]);
            canvas.drawCircle(x, y, radius, paint);
            if (!starting) {
                // At 0.002 per frame a circle needs 500 frames to cross the view; the modulo wraps
                // it back to the bottom.
                offsets[i] = (offsets[i] + 0.002f) % 1f;
            }
        }
        if (!starting) {
            // Frames are scheduled only while animating; setStarting does not invalidate, so
            // movement resumes only after something else triggers a redraw.
            postInvalidateOnAnimation();
        }
    }
}
