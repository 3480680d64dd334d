package com.tormetor.android.stocks.features.all.settings.closure.feedback;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Each of the three is created once when the class loads and then reused. Readers always get the
 * same instances.
 */
public abstract class ClosureFeedbackScreenSingletons {
    public static final androidx.compose.runtime.internal.a lambda1 = g8_2.d(-523781175, ComposableSingletons$ClosureFeedbackScreenKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda2 = g8_2.d(617551284, ComposableSingletons$ClosureFeedbackScreenKt$lambda_2$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a lambda3 = g8_2.d(-1553590011, ComposableSingletons$ClosureFeedbackScreenKt$lambda_3$1.INSTANCE, false);
}
