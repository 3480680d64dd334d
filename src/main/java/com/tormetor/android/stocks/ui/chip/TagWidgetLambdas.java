package com.tormetor.android.stocks.ui.chip;

import com.google.android.gms.internal.mlkit_vision_common.g8_2;

/**
 * Holds two composable lambdas for the tag widget, each assigned once in the static block.
 */
public abstract class TagWidgetLambdas {
    public static final androidx.compose.runtime.internal.a lambda1;
    public static final androidx.compose.runtime.internal.a lambda2;

    static {
        lambda1 = g8_2.d(377233699,  ComposableSingletons$TagWidgetKt$lambda_1$1.INSTANCE, false);
        lambda2 = g8_2.d(1821524630, ComposableSingletons$TagWidgetKt$lambda_2$1.INSTANCE, false);
    }
}
