/*
 * Holds five composable lambda instances created once when the class loads. Each wraps a singleton
 * lambda body under its own fixed integer key.
 */
package com.tormetor.android.stocks.onboarding.debugtool;

import androidx.compose.runtime.internal.ComposableLambdaKt;

abstract public class OnboardingScreenLambdas {
    /**
     * composableLambdaInstance takes a key, a tracked flag and the body. Here tracked is false,
     * and the key is a fixed constant per field. Each field is created once and reused by every
     * reader.
     */
    public static final androidx.compose.runtime.internal.a screenLambda1 = ComposableLambdaKt.composableLambdaInstance(579160834, false, ComposableSingletons$OnboardingScreenKt$lambda_1$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a screenLambda2 = ComposableLambdaKt.composableLambdaInstance(1638853860, false, ComposableSingletons$OnboardingScreenKt$lambda_2$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a screenLambda3 = ComposableLambdaKt.composableLambdaInstance(1319631249, false, ComposableSingletons$OnboardingScreenKt$lambda_3$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a screenLambda4 = ComposableLambdaKt.composableLambdaInstance(2083396275, false, ComposableSingletons$OnboardingScreenKt$lambda_4$1.INSTANCE);
    public static final androidx.compose.runtime.internal.a screenLambda5 = ComposableLambdaKt.composableLambdaInstance(2109091715, false, ComposableSingletons$OnboardingScreenKt$lambda_5$1.INSTANCE);
}
