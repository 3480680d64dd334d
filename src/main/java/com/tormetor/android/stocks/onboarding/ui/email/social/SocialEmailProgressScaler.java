/*
 * An Easing that multiplies each input fraction by the Number held in a State, reading it on every
 * call. For example, progress 0.5 and input 0.8 give 0.4.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social;

import androidx.compose.animation.core.Easing;
import androidx.compose.runtime.State;

public final class SocialEmailProgressScaler implements Easing {
    public final State progressState;

    public SocialEmailProgressScaler(State state) {
        this.progressState = state;
    }

    // Scales the input by the current progress value
    @Override
    public final float transform(float value) {
        return ((Number) this.progressState.getValue()).floatValue() * value;
    }
}
