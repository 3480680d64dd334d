package com.tormetor.android.stocks.onboarding.ui.email.social;

import androidx.compose.animation.core.r_2;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.r2_2;

public final class SocialEmailProgressScaler implements r_2 {
    public final r2_2 progressState;

    public SocialEmailProgressScaler( c1_2 state) {
        this.progressState = state;
    }

    // Scales the input by the current progress value
    @Override
    public final float a(float value) {
        // The state must hold a Number or the cast fails; progress 0.5 turns 10 into 5.
        return ((Number) this.progressState.getValue()).floatValue() * value;
    }
}
