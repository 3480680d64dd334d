/*
 * Holds the completion screen's check and confetti Lottie animations and its message text as final
 * fields for the binding that extends this class. The constructor only stores them and passes zero
 * observables to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of activity_step_completion: the check and confetti animations and the message.
 */
public abstract class ActivityStepCompletionBinding extends ViewDataBinding {
    public final LottieAnimationView checkAnimation;
    public final LottieAnimationView confettiAnimation;
    public final TextView messageText;

    public ActivityStepCompletionBinding(Object bindingComponent, View root, LottieAnimationView checkAnimation,
            LottieAnimationView confettiAnimation, TextView messageText) {
        super(bindingComponent, root, 0);
        this.checkAnimation = checkAnimation;
        this.confettiAnimation = confettiAnimation;
        this.messageText = messageText;
    }
}
