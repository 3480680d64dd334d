package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.w_2;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of activity_step_completion: the check and confetti animations and the message.
 */
public abstract class ActivityStepCompletionBinding extends w_2 {
    public final LottieAnimationView checkAnimation;
    public final LottieAnimationView confettiAnimation;
    public final TextView messageText;

    public ActivityStepCompletionBinding(Object bindingComponent, View root, LottieAnimationView checkAnimation,
            LottieAnimationView confettiAnimation, TextView messageText) {
        super(0, root, bindingComponent);
        this.checkAnimation = checkAnimation;
        this.confettiAnimation = confettiAnimation;
        this.messageText = messageText;
    }
}
