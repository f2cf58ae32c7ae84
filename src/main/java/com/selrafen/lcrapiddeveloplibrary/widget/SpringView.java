/*
 * Pull-to-refresh container that shifts the content child and the header down together by setting
 * their translationY to offset; the header is laid out just above the top edge, so the same shift
 * brings it into view. onInterceptTouchEvent records the down point and claims the gesture once
 * checkStartDrag sees a mostly vertical pull past the touch slop; onTouchEvent then follows the
 * finger at half speed and calls release on up or cancel. release either starts a refresh, holding
 * the header open at its height and calling onRefresh, or springs back, and onFinishFreshAndLoad
 * ends the refresh. Touch handling is active only after setHeader.
 */
package com.selrafen.lcrapiddeveloplibrary.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.selrafen.lcrapiddeveloplibrary.container.DefaultHeader;

/**
 * 下拉刷新容器：包着一个内容 View（如 RecyclerView）。内容已在顶部时往下拉，
 * 头部随内容移入，拉过头部高度后松手即刷新，头部一直显示到 onFinishFreshAndLoad。
 */
public class SpringView extends FrameLayout {

    /**
     * Example: a 100 px finger move adds 50 to offset.
     */
    private static final float DRAG_RATE = 0.5f; // 手指移动距离折半，拉起来有阻力

    /**
     * Touch slop in pixels for this device's density.
     */
    private final int touchSlop;
    private DefaultHeader header;
    private OnFreshListener listener;

    private boolean refreshing;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastY;
    /**
     * Changed only through moveTo, which keeps it at 0 or above.
     */
    private float offset; // 内容当前下移的距离
    private ValueAnimator animator;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DefaultHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        // Index 0 makes the header the first child: getContentView skips it, and the content draws
        // over it.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // 刷新结束，收起头部
    public void onFinishFreshAndLoad() {
        if (refreshing) {
            refreshing = false;
            header.onFinish();
        }
        if (!dragging) {
            animateTo(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (header != null) {
            // 头部放在内容上方，下拉时和内容一起平移进来
            header.layout(0, -header.getMeasuredHeight(), getWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (header == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every new gesture starts as not dragging.
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the content, which gets
        // ACTION_CANCEL.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 内容没接手触摸时由这里接
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkStartDrag(ev);
                } else {
                    // The delta is taken from lastY, not downY, so each move adds only its own
                    // step.
                    moveTo(offset + (ev.getY() - lastY) * DRAG_RATE);
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    // 竖直方向移动超过 touchSlop，且内容在顶部往下拉（或头部已露出）时开始拖动
    private void checkStartDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        // Needs a vertical move past the slop that is larger than the horizontal one. Example with
        // slop 16: dy 20 and dx 5 pass; dy 20 and dx 25 are ignored.
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        // With the header already showing, a move in either direction drags, so it can also be
        // pushed back up; otherwise only a downward pull with the content at its top starts a
        // drag.
        if (offset > 0 || (dy > 0 && !canContentScrollUp())) {
            dragging = true;
            lastY = ev.getY();
            if (animator != null) {
                // Stops a running spring-back so the finger takes over from the current offset.
                animator.cancel();
            }
            if (getParent() != null) {
                // Keeps ancestor views from intercepting the rest of this drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void release() {
        int height = header.getHeight();
        // Example with a 120 px header: released at 130 starts a refresh; at 100 it springs back
        // to 0, and during a refresh it settles back to 120.
        if (!refreshing && height > 0 && offset >= height) {
            refreshing = true;
            header.onRefreshing();
            animateTo(height);
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            animateTo(refreshing ? height : 0);
        }
    }

    private boolean canContentScrollUp() {
        View content = getContentView();
        // canScrollVertically(-1) is true when the content can still scroll toward its top.
        return content != null && content.canScrollVertically(-1);
    }

    private View getContentView() {
        // The first child that is not the header counts as the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header) {
                return child;
            }
        }
        return null;
    }

    private void moveTo(float y) {
        // Clamped at 0, so pushing up past closed stops there.
        offset = Math.max(0, y);
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.setTranslationY(offset);
        if (!refreshing) {
            // During a refresh the header is moved but keeps its refreshing display.
            header.onDrag((int) offset);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        // Skipped when already at the target, so no zero-length animation starts.
        if (header == null || offset == target) {
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        // Every frame goes through moveTo, so the header also updates while springing back.
        animator.addUpdateListener(animation -> moveTo((Float) animation.getAnimatedValue()));
        animator.start();
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }
}
