/*
 * Animates a view's height between zero and its natural size to show and hide blocks. expand and
 * collapse both drive animateHeight, which rewrites the layout height on every frame for DURATION
 * milliseconds. When the animation ends, both restore WRAP_CONTENT.
 */
package ru.melmemex.deviceinfo.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Анимации раскрытия и скрытия блоков
 */
public class AnimationUtils {
    private static final long DURATION = 200;

    /**
     * Показывает блок, увеличивая его высоту от нуля
     *
     * @param view раскрываемый блок
     */
    public static void expand(final View view) {
        // Measures the view at the parent's current width with unbounded height to learn its
        // natural height. The parent must already be laid out, or its width is zero.
        int width = View.MeasureSpec.makeMeasureSpec(((View)view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The height is zeroed before the view becomes visible, so the view does not flash at full
        // size for a frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);

        animateHeight(view, 0, view.getMeasuredHeight(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // WRAP_CONTENT lets the block follow later content changes instead of staying
                // fixed at the measured height.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
    }

    /**
     * Уменьшает высоту блока до нуля и скрывает его
     *
     * @param view скрываемый блок
     */
    public static void collapse(final View view) {
        // Starts from the current laid-out height, so a view whose height is already 0 simply
        // becomes GONE at the end.
        animateHeight(view, view.getHeight(), 0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
    }

    private static void animateHeight(final View view, int from, int to, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.addListener(listener);
        animator.setDuration(DURATION);
        animator.start();
    }
}
