package com.tormetor.android.stocks.onboarding.ui.main;

import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.y_2;

public abstract class OnboardingMainLocals {
    /**
     * Static final, so all screens share this single instance.
     */
    public static final m0_2 insetAnimationProgress = y_2.k(OnboardingMainActivityKt$LocalInsetAnimationProgress$1.INSTANCE);
}
