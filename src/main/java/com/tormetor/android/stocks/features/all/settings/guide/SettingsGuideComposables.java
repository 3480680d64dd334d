/*
 * Holds one composable lambda that is created once when the class initializes and then shared by
 * every use, keyed by its int argument and passed false for tracking.
 */
package com.tormetor.android.stocks.features.all.settings.guide;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsGuideComposables {
    public static final androidx.compose.runtime.internal.a settingsGuideLambda1 = ComposableLambdaKt.composableLambdaInstance(-2058201055,
            false, ComposableSingletons$SettingsGuideKt$lambda_1$1.INSTANCE);
}
