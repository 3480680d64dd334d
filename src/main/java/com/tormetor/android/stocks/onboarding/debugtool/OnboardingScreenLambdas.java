package com.tormetor.android.stocks.onboarding.debugtool;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Each field is created once, when the class is initialised. Every use then shares that instance
 * instead of building a new one per call.
 */
abstract public class OnboardingScreenLambdas {
    public static final androidx.compose.runtime.internal.a screenLambda1 = g8_2.d(579160834, ComposableSingletons$OnboardingScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a screenLambda2 = g8_2.d(1638853860, ComposableSingletons$OnboardingScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a screenLambda3 = g8_2.d(1319631249, ComposableSingletons$OnboardingScreenKt$lambda_3$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a screenLambda4 = g8_2.d(2083396275, ComposableSingletons$OnboardingScreenKt$lambda_4$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a screenLambda5 = g8_2.d(2109091715, ComposableSingletons$OnboardingScreenKt$lambda_5$1.INSTANCE, false);
}
