/*
 * Static helpers for an endlessly repeating vertical jump and for starting or ending an Animator;
 * null animators are ignored.
 */
package dorvira.com.hkbloodcenter.custom;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 属性动画
 */
public class AnimateHelper {

    //原地向上跳起 height 再落下，一直重复
    public static Animator doHappyJump(View view, int height, int duration) {
        // Keyframes 0, -height, 0 go up and back down within each duration, because negative
        // translationY is upward.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, -height, 0);
        animator.setDuration(duration);
        // Repeats until stopAnimator or another call ends it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }

    public static void startAnimator(Animator animator) {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    //停止并回到原位
    public static void stopAnimator(Animator animator) {
        if (animator != null) {
            // end() jumps to the final value, which for the jump is 0, the rest position.
            animator.end();
        }
    }
}
