/*
 * Disables the button for 60 seconds and shows the remaining seconds; text that callers set during
 * the countdown is held back and shown when it ends. The ticking flag marks the countdown's own
 * text writes, so the setText override can tell them apart from caller writes.
 */
package dorvira.com.hkbloodcenter.custom;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮：start() 后不可点击并倒计时 60 秒，结束后恢复，显示倒计时期间设置的文字
 */
public class CountdownButton extends Button {

    private static final long COUNT_MILLIS = 60 * 1000;

    private CountDownTimer timer;
    private boolean counting;
    private boolean ticking;
    private CharSequence normalText;

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Restarting cancels the running timer, so two timers never write to the same button.
        if (timer != null) {
            timer.cancel();
        }
        counting = true;
        setEnabled(false);
        timer = new CountDownTimer(COUNT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59,400 ms left shows 60秒, and 1 ms left shows 1秒.
                showCount((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // counting must be cleared before setText runs, or the override would hold back
                // normalText again and leave the countdown label on screen.
                counting = false;
                setEnabled(true);
                setText(normalText);
            }
        };
        showCount(COUNT_MILLIS / 1000 + "秒");
        timer.start();
    }

    private void showCount(String count) {
        ticking = true;
        setText(count);
        ticking = false;
    }

    /**
     * 倒计时期间设置的文字先保存，倒计时结束后再显示
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only caller writes reach this branch; the text is saved as normalText and, while
        // counting, is not shown yet.
        if (!ticking) {
            normalText = text;
            if (counting) {
                return;
            }
        }
        super.setText(text, type);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops further ticks from changing the text of a view that is no longer attached.
        if (timer != null) {
            timer.cancel();
        }
    }
}
