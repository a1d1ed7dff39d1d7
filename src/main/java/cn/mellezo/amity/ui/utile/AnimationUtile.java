/*
 * Static helpers for two small view animations: turning an arrow icon half a turn per call, with
 * the view unclickable while it turns, and moving a TextView's maxLines to a new line count over
 * 100 ms.
 */
package cn.mellezo.amity.ui.utile;

import android.animation.ObjectAnimator;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;
import android.widget.TextView;

/**
 * 动画使用工具类
 */
public class AnimationUtile {

    /**
     * 箭头旋转动画
     *
     * @param view 箭头
     */
    public static void animateIcon(View view) {
        // rotationBy adds 180 degrees to the current rotation, so each finished call leaves the
        // arrow pointing the opposite way.
        ViewCompat.animate(view).rotationBy(180)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        // Blocking clicks during the turn keeps a second tap from starting another
                        // rotation from a mid-turn angle.
                        view.setClickable(false);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        view.setClickable(true);
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        view.setClickable(true);
                    }
                });
    }

    /**
     * 简介改变
     *
     * @param tvText   获取tvText
     * @param linecount 是否扩展 展开的行数
     */
    public static void animateIntrodiceText(TextView tvText, int linecount) {
        // Given a single value, ObjectAnimator reads the start from the TextView's current
        // maxLines and calls setMaxLines for each step, so the text grows or shrinks line by line.
        ObjectAnimator animation = ObjectAnimator.ofInt(tvText, "maxLines",
                linecount);
        animation.setDuration(100).start();
    }
}
