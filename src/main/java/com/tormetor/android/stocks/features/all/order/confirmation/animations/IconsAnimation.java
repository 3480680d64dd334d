/*
 * Fills a ConstraintLayout with four copies of one image and fades them with staggered
 * ValueAnimators. The first icon plays once with a slight overshoot, and the other three repeat
 * forever. The animators are kept in a field so that stop, or the next play, can cancel them.
 */
package com.tormetor.android.stocks.features.all.order.confirmation.animations;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.tormetor.android.stocks.R;
import java.util.Arrays;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IconsAnimation implements ConfirmationAnimation {

    /**
     * Start and end values of every icon's animator, so each one runs from 6.0 down to 1.0.
     */
    public static final List KEYFRAMES = Arrays.asList(Float.valueOf(6.0f), Float.valueOf(1.0f));

    public final int imageRes;
    /**
     * Animators from the latest play; null before the first play and after stop.
     */
    public Animator[] animators;

    public IconsAnimation(int imageRes) {
        this.imageRes = imageRes;
    }

    @Override // com.tormetor.android.stocks.features.all.order.confirmation.animations.ConfirmationAnimation
    public final Object play(Context context, ConstraintLayout constraintLayout, Continuation continuation) {
        // Cancels the previous run's animators first, so they do not keep updating views that the
        // next line removes.
        stop();
        constraintLayout.removeAllViews();
        Animator[] animatorArray = new Animator[0];
        int startIndex = 0;
        // Exactly four icons are built, at child indices 0 to 3.
        for (int index = 0; index < 4; index++) {
            ImageView imageView = new ImageView(context);
            imageView.setAlpha(0.0f);
            imageView.setId(R.id.order_animation_icon_view_id);
            imageView.setImageResource(this.imageRes);
            constraintLayout.addView(imageView, index);
            // Pin the icon to the start, end, top and bottom of the parent
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the constraints already in the layout, so applyTo keeps those of the
            // icons added earlier.
            constraintSet.clone(constraintLayout);
            int startId = imageView.getId();
            constraintSet.connect(startId, 6, ConstraintSet.PARENT_ID, 6, 0);
            int endId = imageView.getId();
            constraintSet.connect(endId, 7, ConstraintSet.PARENT_ID, 7, 0);
            int topId = imageView.getId();
            constraintSet.connect(topId, 3, ConstraintSet.PARENT_ID, 3, 0);
            int bottomId = imageView.getId();
            constraintSet.connect(bottomId, 4, ConstraintSet.PARENT_ID, 4, 0);
            constraintSet.applyTo(constraintLayout);
            // The first icon plays once, the others repeat with staggered delays
            boolean isFirst = false;
            if (index == 0) {
                isFirst = true;
            }
            // Each frame, ViewFadeUpdateListener gets the current value on its way from 6.0 to
            // 1.0; the first icon passes it 1.0 and the others 0.4.
            ValueAnimator animator = ValueAnimator.ofFloat(((Number) KEYFRAMES.get(0)).floatValue(), ((Number) KEYFRAMES.get(1)).floatValue());
            animator.setInterpolator(new OvershootInterpolator());
            animator.addUpdateListener(new ViewFadeUpdateListener(imageView, isFirst ? 1.0f : 0.4f));
            animator.setInterpolator(isFirst ? new OvershootInterpolator(0.5f) : new DecelerateInterpolator());
            // A repeat count of -1 is ValueAnimator.INFINITE, and repeat mode 1 is RESTART, so the
            // non-first icons loop from 6.0 again.
            animator.setRepeatCount(isFirst ? 0 : -1);
            animator.setRepeatMode(1);
            // The delays are 300 ms for index 0, then 600, 1000 and 1400 ms for indices 1, 2 and 3
            // (index * 400 + 200).
            animator.setStartDelay(isFirst ? 300L : (index * 400L) + 200L);
            animator.setDuration(1200L);
            // ArraysKt.plus returns a new array that is one longer, so four animators remain after
            // the loop.
            animatorArray = (Animator[]) kotlin.collections.ArraysKt.plus(animatorArray, animator);
        }
        // The array is stored before the animators start, so stop can reach all of them.
        this.animators = animatorArray;
        int length = animatorArray.length;
        while (startIndex < length) {
            animatorArray[startIndex].start();
            startIndex++;
        }
        // Returns Unit at once without suspending, so the caller does not wait for the animations
        // to finish.
        return Unit.INSTANCE;
    }

    @Override // com.tormetor.android.stocks.features.all.order.confirmation.animations.ConfirmationAnimation
    public final void stop() {
        Animator[] running = this.animators;
        if (running != null) {
            for (Animator animator : running) {
                animator.cancel();
            }
        }
        // Clearing the field makes a second stop call do nothing.
        this.animators = null;
    }
}
